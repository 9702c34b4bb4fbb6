package unnamed;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;

public abstract class ConnectionTransport extends BaseTransport {
	private ConnectionPool connectionPool;

	private Connection connection;

	public ConnectionTransport(Repository local, URIish uri) {
		super(local, uri);
		connectionPool = ConnectionPool.getDefault();
	}

	public ConnectionTransport(URIish uri) {
		super(uri);
		connectionPool = ConnectionPool.getDefault();
	}

	@Override
	public void close() {
		if (connection != null) {
			try {
				connectionPool.release(connection);
			} finally {
				connection = null;
			}
		}
	}

	public Connection openConnection() throws TransportException {
		if (connection != null) {
			return connection;
		}

		final int tms = getTimeout() > 0 ? getTimeout() * 1000 : 0;
		CredentialsProvider credentialProvider = local == null ? CredentialsProvider.getDefault() : local
				.getCredentialsProvider();
		connection = connectionPool.acquire(uri, getRemoteName(), credentialProvider, tms);
		return connection;
	}


	public ConnectionPool getConnectionPool() {
		return connectionPool;
	}


	public void setConnectionPool(ConnectionPool pool) {
		if (pool == null) {
			throw new NullPointerException(Messages.get().nullRepository);
		} else if (connection != null) {
			throw new IllegalStateException(Messages.get().connectionAlreadyOpen);
		} else {
			this.connectionPool = pool;
		}
	}
}
