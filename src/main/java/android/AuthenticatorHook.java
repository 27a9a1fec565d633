/*
 * Supplies credentials for java.net authentication requests by finding the active
 * AuthenticatorHook through a Locator and asking that hook's CredentialProvider delegate. The
 * static block uses a Locator class loaded by name when it exists, and otherwise falls back to
 * DefaultLocator. DefaultLocator returns a per-thread current hook, and its own initializer
 * installs one hook as the default authenticator. Each request counts attempts on the hook that
 * was found, and the count is never reset here.
 */
package android;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class AuthenticatorHook extends Authenticator {
    public static Locator handler;

    public interface Locator {
        AuthenticatorHook locate(AuthenticatorHook authHook);
    }

    static {
        try {
            // The Locator must have a public no-argument constructor; any other failure besides a
            // missing class is rethrown.
            handler = Class.forName("org.jsoup.helper.RequestAuthHandler").asSubclass(Locator.class).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            handler = new DefaultLocator();
        } catch (Exception e) {
            IllegalStateThrower2.rethrow(e);
        }
    }

    // Fallback: the current hook is kept per thread and one instance is installed as the default authenticator.
    public static class DefaultLocator implements Locator {
        public static ThreadLocal current = new ThreadLocal();

        static {
            Authenticator.setDefault(new AuthenticatorHook());
        }

        @Override
        public AuthenticatorHook locate(AuthenticatorHook authHook) {
            return (AuthenticatorHook) current.get();
        }
    }

    public AuthenticatorHook() {
    }

    public int attemptCount = 0;
    public CredentialProvider delegate;

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        // The installed default instance is usually not the hook that holds state, so the counter
        // and delegate are read from the located hook.
        AuthenticatorHook auth = handler.locate(this);
        if (auth == null) {
            return null;
        }
        auth.attemptCount++;
        // The count goes up before the check, so calls 1 to 3 reach the delegate, and call 4 and
        // later return null.
        if (auth.attemptCount > 3) {
            return null;
        }
        if (auth.delegate == null) {
            return null;
        }

        CredentialProvider.Request req = new CredentialProvider.Request(getRequestingURL(), getRequestorType(), getRequestingPrompt());
        return auth.delegate.authenticate(req);

    }
}
