/*
 * Stands in for the app's API server (its IM account side): the server hands each logged-in user
 * an IM account and token. By default BackendServer registers them on the in-process IM hub
 * (stubs/standin/im/ImHub).
 */
package standin.backend;

/** Issues the IM token for an IM account at login; the IM hub must accept that pair. */
public interface ImTokenIssuer {
    String issueToken(String imAccount);
}
