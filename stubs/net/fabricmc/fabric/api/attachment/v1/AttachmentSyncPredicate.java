// Stand-in for Fabric API's AttachmentSyncPredicate: nothing is synced in one process.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentSyncPredicate {
	static AttachmentSyncPredicate targetOnly() {
		return new AttachmentSyncPredicate() {};
	}
}
