/*
 * Stands in for the app's API server (its IM account side): the server hands each logged-in user
 * an IM account and token. The in-process IM hub (stubs/standin/im) is joined here by the lead:
 * BackendServer.setImTokenIssuer(...) with an issuer that registers the account on the hub.
 */
package standin.backend;

/** Issues the IM token for an IM account at login; the IM hub must accept that pair. */
public interface ImTokenIssuer {
    String issueToken(String imAccount);
}
