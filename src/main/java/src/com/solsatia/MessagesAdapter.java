/*
 * Turns each messages object into a one-line list row whose font size depends on the text length
 * and whose height has a floor.
 */
package src.com.solsatia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import solsatia.emoji.emoticons.smiley.free.R;

import java.util.List;

public class MessagesAdapter extends ArrayAdapter<messages> implements
		View.OnClickListener {

	Context context;

	int resource;
	String response;

	public MessagesAdapter(Context context, int resource, List<messages> items) {
		super(context, resource, items);
		this.resource = resource;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout messageRow;

		messages m = getItem(position);

		// A recycled row is reused as it is; otherwise a new LinearLayout is created and the row
		// layout is inflated into it as a child.
		if (convertView == null) {
			messageRow = new LinearLayout(getContext());
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(resource, messageRow, true);
		} else {

			messageRow = (LinearLayout) convertView;
		}
	
			//SET TEXTVIEW TO MATCH MESSAGE

			TextView messageTextView = (TextView) messageRow.findViewById(R.id.messageView);
		
						
			messageTextView.setSingleLine(true);
			int length=m.message.length();
			
			// Length bands: up to 8 characters gets 40, 9 to 12 gets 26, 13 to 17 gets 20, and
			// longer gets 16, so "Good morning" (12) gets 26.
			if(length<=8)
				messageTextView.setTextSize(40);
			else if(length>8 && length<=12)
				messageTextView.setTextSize(26);
			else if(length>12 && length<=17)
				messageTextView.setTextSize(20);
			else
				messageTextView.setTextSize(16);
			
			// The minimum height is line count times line height, raised to 150; two lines of 40
			// give 80, which becomes 150.
			int height_in_pixels = messageTextView.getLineCount()*messageTextView.getLineHeight();
			
			if(height_in_pixels<150)
			height_in_pixels=150;
			
			messageRow.setMinimumHeight(height_in_pixels);
		
					
			messageTextView.setText(m.message);
		
		
		return messageRow;
	}

	public void onClick(View v) {

	}

}
