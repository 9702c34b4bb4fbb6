/*
 * Checks that a ConnectionTransport opens one SSH session through the factory it was given and
 * returns that same session on later calls. It also checks that the factory is locked once a
 * session exists and that the session is released on the first close only. The fake factory logs
 * every open and release into calls, so the order and count of those events are asserted at the
 * end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.transport.CredentialsProvider;
import org.eclipse.jgit.transport.FetchConnection;
import org.eclipse.jgit.transport.PushConnection;
import org.eclipse.jgit.transport.RemoteSession;
import org.eclipse.jgit.transport.SshSessionFactory;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.util.FS;
import org.junit.Test;

public class ConnectionTransportTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Sessions from this factory cannot run commands; only opening and releasing are recorded.
     */
    private final SshSessionFactory pool = new SshSessionFactory() {
        @Override
        public RemoteSession getSession(URIish uri, CredentialsProvider credentials, FS fs, int tms) {
            calls.add("open " + uri.getHost() + " " + tms);
            return new RemoteSession() {
                public Process exec(String command, int timeout) {
                    throw new UnsupportedOperationException();
                }

                public void disconnect() {
                }
            };
        }

        @Override
        public String getType() {
            return "test";
        }

        @Override
        public void releaseSession(RemoteSession session) {
            calls.add("release");
        }
    };

    @Test
    public void opensOnePooledConnectionAndReleasesItOnClose() throws Exception {
        ConnectionTransport transport = new ConnectionTransport(new URIish("ssh://example.com/repo.git")) {
            @Override
            public FetchConnection openFetch() throws NotSupportedException {
                throw new NotSupportedException("fetch");
            }

            @Override
            public PushConnection openPush() throws NotSupportedException {
                throw new NotSupportedException("push");
            }
        };
        // The timeout is set in seconds and reaches getSession in milliseconds, so 7 becomes 7000.
        transport.setTimeout(7);
        transport.setSshSessionFactory(pool);

        RemoteSession session = transport.getSession();
        assertSame(session, transport.getSession());
        // Once a session is open, the factory can no longer be replaced.
        assertThrows(IllegalStateException.class, () -> transport.setSshSessionFactory(pool));
        transport.close();
        // A second close adds no further release, so the log keeps one open and one release.
        transport.close();

        assertEquals(List.of("open example.com 7000", "release"), calls);
        assertThrows(NullPointerException.class, () -> transport.setSshSessionFactory(null));
    }
}
