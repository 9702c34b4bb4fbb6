/*
 * Adds SSH session handling to JGit's TCP transport. getSession lazily opens one RemoteSession
 * through the current SshSessionFactory and returns that same session until close releases it back
 * to the factory. The factory starts as the global default and can be replaced only while no
 * session exists.
 */
package unnamed;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.CredentialsProvider;
import org.eclipse.jgit.transport.RemoteSession;
import org.eclipse.jgit.transport.SshSessionFactory;
import org.eclipse.jgit.transport.TcpTransport;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.util.FS;

public abstract class ConnectionTransport extends TcpTransport {
	private SshSessionFactory sshSessionFactory;

	private RemoteSession session;

	public ConnectionTransport(Repository local, URIish uri) {
		super(local, uri);
		sshSessionFactory = SshSessionFactory.getInstance();
	}

	public ConnectionTransport(URIish uri) {
		super(uri);
		sshSessionFactory = SshSessionFactory.getInstance();
	}

	@Override
	public void close() {
		if (session != null) {
			try {
				sshSessionFactory.releaseSession(session);
			} finally {
				session = null;
			}
		}
	}

	public RemoteSession getSession() throws TransportException {
		if (session != null) {
			return session;
		}

		// The timeout is in seconds and is converted to milliseconds: 30 gives 30000, while zero
		// or a negative value passes 0.
		final int tms = getTimeout() > 0 ? getTimeout() * 1000 : 0;
		// Without a local repository, the default credentials provider is used and the filesystem
		// falls back to FS.DETECTED.
		CredentialsProvider credentialProvider = local == null ? CredentialsProvider.getDefault() : getCredentialsProvider();
		session = sshSessionFactory.getSession(uri, credentialProvider, local == null ? FS.DETECTED : local.getFS(), tms);
		return session;
	}


	public SshSessionFactory getSshSessionFactory() {
		return sshSessionFactory;
	}


	public void setSshSessionFactory(SshSessionFactory factory) {
		if (factory == null) {
			throw new NullPointerException(JGitText.get().theFactoryMustNotBeNull);
		} else if (session != null) {
			// Refused once a session exists, so that session is always released to the factory
			// that created it.
			throw new IllegalStateException(JGitText.get().anSSHSessionHasBeenAlreadyCreated);
		} else {
			this.sshSessionFactory = factory;
		}
	}
}
