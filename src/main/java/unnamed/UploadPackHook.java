/*
 * Hook interface called with a JGit ReceivePack when a pack starts and with an UploadPack on
 * upload; either call may throw ServiceMayNotContinueException, and NOOP implements both with
 * empty bodies.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public interface UploadPackHook {
    public void onPackStart(ReceivePack session) throws ServiceMayNotContinueException;
    public void onUploadPack(UploadPack uploadPack) throws ServiceMayNotContinueException;
    public static UploadPackHook NOOP = new UploadPackHook() {
        public void onPackStart(ReceivePack session) {}
        public void onUploadPack(UploadPack session) {}
    };
}
