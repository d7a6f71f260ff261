/*
 * Receives the text of a received message as a string.
 */
package callBacks;

public interface SmsListener
{
    void messageReceived(String messageText);
}
