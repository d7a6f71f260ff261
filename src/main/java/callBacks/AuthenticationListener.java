/*
 * Receives an authentication token string once it is obtained.
 */
package callBacks;

public interface AuthenticationListener
{
    void onTokenReceived(String auth_token);
}
