/*
 * Gson sets the two fields by name, so the JSON keys must be "id" and "message".
 */
package src.com.solsatia;

/**
 * One message of the JSON assets, filled by Gson. The id starts with the code of its category.
 */
public class messages {

	int id;
	String message;

}
