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
	private SshSessionFactory connectionPool;

	private RemoteSession connection;

	public ConnectionTransport(Repository local, URIish uri) {
		super(local, uri);
		connectionPool = SshSessionFactory.getInstance();
	}

	public ConnectionTransport(URIish uri) {
		super(uri);
		connectionPool = SshSessionFactory.getInstance();
	}

	@Override
	public void close() {
		if (connection != null) {
			try {
				connectionPool.releaseSession(connection);
			} finally {
				connection = null;
			}
		}
	}

	public RemoteSession openConnection() throws TransportException {
		if (connection != null) {
			return connection;
		}

		final int tms = getTimeout() > 0 ? getTimeout() * 1000 : 0;
		CredentialsProvider credentialProvider = local == null ? CredentialsProvider.getDefault() : getCredentialsProvider();
		connection = connectionPool.getSession(uri, credentialProvider, local == null ? FS.DETECTED : local.getFS(), tms);
		return connection;
	}


	public SshSessionFactory getConnectionPool() {
		return connectionPool;
	}


	public void setConnectionPool(SshSessionFactory pool) {
		if (pool == null) {
			throw new NullPointerException(JGitText.get().theFactoryMustNotBeNull);
		} else if (connection != null) {
			throw new IllegalStateException(JGitText.get().anSSHSessionHasBeenAlreadyCreated);
		} else {
			this.connectionPool = pool;
		}
	}
}
