/*
 * Collects the entries of one reftable block and decides, for each, whether it starts a restart
 * point holding its full key or stores only the key bytes that differ from the previous entry. It
 * tracks the running byte count so the finished block stays within blockLimit. Callers add entries
 * with addEntry or addEntryOrThrow until one is refused, then call writeBlock. writeBlock emits
 * each entry's key and value, followed by the restart offsets and their count. The nested
 * BlockEntry subclasses supply both a size (entrySize) and the matching output (writeKey,
 * writeValue); the byte budget is only right while the two agree.
 */
package org.eclipse.jgit.internal.storage.reftable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.util.IntList;
import org.eclipse.jgit.util.LongList;
import org.eclipse.jgit.util.NB;

public class RefBlockWriter {
	private static final byte BLOCK_TYPE_LOG = 103;

	private static final byte BLOCK_TYPE_INDEX = 105;

	private static final byte BLOCK_TYPE_OBJ = 111;

	private static final byte BLOCK_TYPE_REF = 114;

	/**
	 * Number of entries marked as restart points; each one adds 3 bytes to the block trailer.
	 */
	private int restartCount;

	/**
	 * Sum of entrySize over the added entries, without the block's fixed and trailer bytes.
	 */
	private int currentBytes;

	private final List<BlockEntry> entries;

	private final int restartInterval;

	private final int blockLimit;

	private final byte blockType;

	private final byte altBlockType;

	public RefBlockWriter(
			   			  byte blockType,
			   			  byte altBlockType,
			   			  int blockSize,
			   			  int restartInterval) {
		this.blockType = blockType;
		this.altBlockType = altBlockType;
		this.blockLimit = blockSize;
		this.restartInterval = restartInterval;
		// Initial capacity only; the list still grows past the estimate.
		this.entries = new ArrayList<>(maxEntriesFor(blockType, altBlockType, blockSize));
	}

	private BlockSizeTooSmallException tooSmallError(BlockEntry entry) {
		// Smallest block that would hold this entry alone: the entry as a single restart plus the
		// file header. For a 50-byte entry that is FILE_HEADER_LEN + 50 + 4 + 3 + 2.
		int sz = ReftableConstants.FILE_HEADER_LEN + computeBlockBytes(entry.entrySize(), 1);
		return new BlockSizeTooSmallException(sz);
	}

	// Helper to compare two byte arrays (lexicographically)
	public static int compareArrays(byte[] a, int aOffset, int aLen, byte[] b, int bOffset, int bLen) {
		int i = aOffset, j = bOffset;
		int aEnd = aOffset + aLen;
		int bEnd = bOffset + bLen;
		while (i < aEnd && j < bEnd) {
			// Bytes are masked to 0..255, so 0xFF sorts after 0x01 rather than before it as a
			// signed byte would. When one range is a prefix of the other, the length difference
			// makes the shorter range sort first.
			int diff = (a[i++] & 0xFF) - (b[j++] & 0xFF);
			if (diff != 0) {
				return diff;
			}
		}
		return aLen - bLen;
	}

	private static int maxEntriesFor(byte blockType, byte altBlockType, int blockLimit) {
		double estimatedEntryBytes;
		switch (blockType) {
			case BLOCK_TYPE_LOG:
				estimatedEntryBytes = 101.14;
				break;
			case BLOCK_TYPE_INDEX:
				estimatedEntryBytes = altBlockType == BLOCK_TYPE_OBJ ? 11.57 : 27.44;
				break;
			case BLOCK_TYPE_OBJ:
				estimatedEntryBytes = 4.19;
				break;
			default:
				estimatedEntryBytes = 35.31;
		}
		// Example: a 4096-byte ref block gives ceil(4096 / 35.31) = 117. The 4096 cap bounds
		// preallocation for large blocks.
		int capacity = (int) Math.ceil(blockLimit / estimatedEntryBytes);
		return Math.min(capacity, 4096);
	}

	public static int commonPrefixLength(byte[] a, int aLen, byte[] b) {
		// Bounded by aLen and by both array lengths, so equal keys, or a key that is a prefix of
		// the other, return that shorter length.
		int maxLen = Math.min(aLen, Math.min(a.length, b.length));
		for (int i = 0; i < maxLen; i++) {
			if (a[i] != b[i]) {
				return i;
			}
		}
		return maxLen;
	}

	private boolean canRestart() {
		int total = entries.size();
		// Restarts fall on an empty block and on every entry whose position plus one is a multiple
		// of restartInterval: with an interval of 16, that is positions 0, 15, 31, 47 and so on.
		// restartInterval has to be positive once any entry exists, since % by zero throws
		// ArithmeticException.
		return (total == 0 || (total + 1) % restartInterval == 0)
				&& restartCount < ReftableConstants.MAX_RESTARTS;
	}

	private boolean tryAddEntry(BlockEntry entry, boolean shouldRestart) {
		byte[] current = entry.key;
		boolean isRestart = shouldRestart && canRestart();
		int prefixBytes = 0;


		if (!isRestart) {
			// Prefix compression reads the previous entry's key; on an empty list get(-1) throws
			// IndexOutOfBoundsException.
			byte[] prev = entries.get(entries.size() - 1).key;
			prefixBytes = commonPrefixLength(prev, prev.length, current);

			// In blocks whose alt type is the ref type, a shared prefix of 5 bytes or fewer is
			// dropped and the full key is stored as a restart. Otherwise, a zero-length prefix is
			// also made a restart, since it stores the full key anyway.
			if (prefixBytes <= 5 && altBlockType == BLOCK_TYPE_REF) {
				isRestart = true;
				prefixBytes = 0;
			} else if (prefixBytes == 0) {
				isRestart = true;
			}
		}

		// Both fields are set before entrySize is called because the size depends on prefixLength.
		// If the entry is refused, they are recomputed on the next attempt.
		entry.restartPoint = isRestart;
		entry.prefixLength = prefixBytes;

		int entrySize = entry.entrySize();
		int projectedSize = sizeWithEntry(entrySize, isRestart);

		// A refused entry leaves currentBytes, the list and restartCount unchanged.
		if (projectedSize > blockLimit) {
			return false;
		}

		currentBytes += entrySize;
		entries.add(entry);
		if (isRestart) {
			restartCount++;
		}

		return true;
	}

	private int sizeWithEntry(int entrySize, boolean willRestart) {
		int updatedRestartCount = restartCount + (willRestart ? 1 : 0);
		return computeBlockBytes(currentBytes + entrySize, updatedRestartCount);
	}

	public void addEntryOrThrow(BlockEntry entry) throws BlockSizeTooSmallException {
		// A single attempt with a restart allowed; unlike addEntry, there is no retry with a
		// prefix-compressed key.
		if (!tryAddEntry(entry, true)) {
			throw tooSmallError(entry);
		}
	}

	public static boolean isRefOrObjectType(byte type) {
		return type == BLOCK_TYPE_REF || type == BLOCK_TYPE_OBJ;
	}

	public void writeBlock(ReftableOutputStream writer) throws IOException {
		writer.beginBlock(blockType);
		// Sized to restartCount, which is the number of offsets the loop will collect.
		IntList restartOffsets = new IntList(restartCount);

		for (BlockEntry entry : entries) {
			if (entry.restartPoint) {
				// The offset is taken before the key is written, so it points at the entry's first
				// byte within the block.
				restartOffsets.add(writer.bytesWrittenInBlock());
			}
			entry.writeKey(writer);
			entry.writeValue(writer);
		}

		// A block with no restart point, such as one with no entries, or with more than
		// MAX_RESTARTS, fails here before any trailer bytes are written.
		if (restartOffsets.size() == 0 || restartOffsets.size() > ReftableConstants.MAX_RESTARTS) {
			throw new IllegalStateException();
		}

		for (int i = 0; i < restartOffsets.size(); i++) {
			writer.writeInt24(restartOffsets.get(i));
		}

		// Trailer layout: each offset as 3 bytes, then a 2-byte count, matching the sizes used in
		// computeBlockBytes.
		writer.writeInt16(restartOffsets.size());
		writer.flushBlock();
	}

	private static int computeBlockBytes(int totalEntrySize, int restartCount) {
		// Block size for a given entry total and restart count: 3 bytes per restart offset and 2
		// for their count, as writeBlock writes them, plus a fixed 4. With 100 entry bytes and 2
		// restarts: 100 + 4 + 6 + 2 = 112.
		return totalEntrySize + 4 + restartCount * 3 + 2;
	}

	public byte getBlockType() {
		return blockType;
	}

	public int computeSize() {
		// Size of the block as it stands, with no entry pending.
		return sizeWithEntry(0, false);
	}

	public boolean addEntry(BlockEntry entry) {
		if (entry instanceof ObjectIdEntry) {
			// If this entry can't fit even alone as a single restart, its positions list is
			// cleared so that only the empty-list value remains.
			int overhead = computeBlockBytes(entry.entrySize(), 1);
			if (overhead > blockLimit) {
				((ObjectIdEntry) entry).release();
			}
		}

		// The first attempt uses a restart if canRestart allows it, storing the full key. If that
		// fails while a restart was possible, the second attempt stores a prefix-compressed key,
		// which can be smaller. When canRestart was already false, the first attempt was
		// compressed, so nothing is retried.
		if (tryAddEntry(entry, true)) {
			return true;
		} else if (canRestart()) {
			return tryAddEntry(entry, false);
		}

		return false;
	}

	public byte[] lastKey() {
		// Throws IndexOutOfBoundsException on an empty block.
		return entries.get(entries.size() - 1).key;
	}

	public static int packSuffix(int suffixLength, int typeCode) {
		// The type code occupies the low 3 bits and the suffix length the rest: suffix 5 with type
		// 1 packs to 41. A type code above 7 would overlap the length bits.
		return (suffixLength << 3) | typeCode;
	}

	public boolean padBetweenBlocks() {
		// True for ref and object blocks, and for index blocks whose alt type is one of those two.
		return isRefOrObjectType(blockType)
				|| (blockType == BLOCK_TYPE_INDEX && isRefOrObjectType(altBlockType));
	}

	public static class PlaceholderEntry extends BlockEntry {
		public PlaceholderEntry(String keyString, long putIndex) {
			// Uses the same key layout as LogEntry but carries no value bytes, which suffix type
			// LOG_NONE signals.
			super(LogEntry.keyWithSuffix(keyString, putIndex));
		}

		@Override
		public byte type() {
			return BLOCK_TYPE_LOG;
		}

		@Override
		public int suffixType() {
			return ReftableConstants.LOG_NONE;
		}

		@Override
		public int valueSize() {
			return 0;
		}

		@Override
		public void writeValue(ReftableOutputStream buffer) {
		}
	}

	public static class IndexEntry extends BlockEntry {
		private final long index;

		public IndexEntry(byte[] keyData, long index) {
			super(keyData);
			this.index = index;
		}

		@Override
		public byte type() {
			return BLOCK_TYPE_INDEX;
		}

		@Override
		public int suffixType() {
			return 0;
		}

		@Override
		public int valueSize() {
			// The value is the index as a single varint, exactly what writeValue emits.
			return ReftableOutputStream.computeVarintSize(index);
		}

		@Override
		public void writeValue(ReftableOutputStream writer) {
			writer.writeVarint(index);
		}
	}

	public static class ObjectIdEntry extends BlockEntry {
		public final LongList positions;

		public ObjectIdEntry(int idLength, ObjectId objId, LongList posList) {
			// The key is the raw object id cut to idLength bytes; an idLength of OBJECT_ID_LENGTH
			// or more keeps the whole id.
			super(truncatedId(idLength, objId));
			this.positions = posList;
		}

		private static byte[] truncatedId(int idLength, ObjectId objId) {
			byte[] raw = new byte[Constants.OBJECT_ID_LENGTH];
			objId.copyRawTo(raw, 0);
			raw = idLength < Constants.OBJECT_ID_LENGTH ? Arrays.copyOf(raw, idLength) : raw;
			return raw;
		}

		@Override
		public byte type() {
			return BLOCK_TYPE_OBJ;
		}

		@Override
		public int valueSize() {
			int n = positions.size();
			if (n == 0) {
				return ReftableOutputStream.computeVarintSize(0L);
			}
			// The count is written as its own varint only when it doesn't fit in the suffix type.
			// The first position is stored as is, and each later one as its difference from the
			// one before: positions 100, 130, 131 become 100, 30, 1.
			int size = n > ReftableConstants.VALUE_TYPE_MASK ? ReftableOutputStream.computeVarintSize(n) : 0;
			size += ReftableOutputStream.computeVarintSize(positions.get(0));
			for (int i = 1; i < n; i++) {
				long delta = positions.get(i) - positions.get(i - 1);
				size += ReftableOutputStream.computeVarintSize(delta);
			}
			return size;
		}

		@Override
		public void writeValue(ReftableOutputStream writer) throws IOException {
			int n = positions.size();
			if (n == 0) {
				writer.writeVarint(0L);
				return;
			}
			if (n > ReftableConstants.VALUE_TYPE_MASK) {
				writer.writeVarint(n);
			}
			writer.writeVarint(positions.get(0));
			for (int i = 1; i < n; i++) {
				long delta = positions.get(i) - positions.get(i - 1);
				writer.writeVarint(delta);
			}
		}

		@Override
		public int suffixType() {
			int len = positions.size();
			// Counts from 1 up to VALUE_TYPE_MASK travel in the suffix type. A suffix type of 0
			// means a varint count precedes the positions; for an empty list, that count is the
			// single 0 that writeValue emits.
			return len > ReftableConstants.VALUE_TYPE_MASK || len == 0 ? 0 : len;
		}

		public void release() {
			// positions is the same list object passed to the constructor, so this also empties
			// the caller's list.
			positions.clear();
		}
	}

	public static class RefEntry extends BlockEntry {
		public final Ref ref;
		public final long updateIndex;

		public RefEntry(Ref ref, long updateIndex) {
			super(refNameBytes(ref));
			this.ref = ref;
			this.updateIndex = updateIndex;
		}

		private static byte[] refNameBytes(Ref ref) {
			return ref.getName().getBytes(StandardCharsets.UTF_8);
		}

		@Override
		public byte type() {
			return BLOCK_TYPE_REF;
		}

		@Override
		public int suffixType() {
			// Checked in order: a symbolic ref wins even if it has ids; a new ref without an
			// object id has no value; a peeled id adds a second id.
			if (ref.isSymbolic()) {
				return ReftableConstants.VALUE_SYMREF;
			} else if (ref.getStorage() == Ref.Storage.NEW && ref.getObjectId() == null) {
				return ReftableConstants.VALUE_NONE;
			} else if (ref.getPeeledObjectId() != null) {
				return ReftableConstants.VALUE_2ID;
			}
			return ReftableConstants.VALUE_1ID;
		}

		@Override
		public int valueSize() {
			// Every ref value starts with the update-index varint, and the rest depends on
			// suffixType. It has to match writeValue byte for byte, or the block budget is off.
			int size = ReftableOutputStream.computeVarintSize(updateIndex);
			switch (suffixType()) {
				case ReftableConstants.VALUE_NONE:
				default:
					break;
				case ReftableConstants.VALUE_1ID:
					size += Constants.OBJECT_ID_LENGTH;
					break;
				case ReftableConstants.VALUE_2ID:
					size += 2 * Constants.OBJECT_ID_LENGTH;
					break;
				case ReftableConstants.VALUE_SYMREF:
					if (!ref.isSymbolic()) {
						throw new IllegalStateException();
					}
					int targetLen = refNameBytes(ref.getTarget()).length;
					size += ReftableOutputStream.computeVarintSize(targetLen);
					size += targetLen;
					break;
			}
			return size;
		}

		@Override
		public void writeValue(ReftableOutputStream writer) throws IOException {
			writer.writeVarint(updateIndex);
			switch (suffixType()) {
				case ReftableConstants.VALUE_NONE:
				default:
					break;
				case ReftableConstants.VALUE_1ID:
					ObjectId oid = ref.getObjectId();
					// Ids are written only for peeled refs with non-null ids; anything else aborts
					// with IOException.
					if (!ref.isPeeled()) {
						throw new IOException(JGitText.get().peeledRefIsRequired);
					} else if (oid == null) {
						throw new IOException(JGitText.get().invalidId0);
					}
					writer.writeId(oid);
					break;
				case ReftableConstants.VALUE_2ID:
					ObjectId targetId = ref.getObjectId();
					ObjectId peeled = ref.getPeeledObjectId();
					if (!ref.isPeeled()) {
						throw new IOException(JGitText.get().peeledRefIsRequired);
					} else if (targetId == null || peeled == null) {
						throw new IOException(JGitText.get().invalidId0);
					}
					writer.writeId(targetId);
					writer.writeId(peeled);
					break;
				case ReftableConstants.VALUE_SYMREF:
					if (!ref.isSymbolic()) {
						throw new IllegalStateException();
					}
					writer.writeVarintString(ref.getTarget().getName());
					break;
			}
		}
	}

	public static abstract class BlockEntry {
		/**
		 * Set by tryAddEntry on each attempt: the number of leading key bytes shared with the
		 * previous entry and left out of the output.
		 */
		public int prefixLength;

		/**
		 * Set by tryAddEntry; tells writeBlock to record this entry's offset.
		 */
		public boolean restartPoint;

		public final byte[] key;

		public BlockEntry(byte[] key) {
			this.key = key;
		}

		public static int compareKeys(BlockEntry a, BlockEntry b) {
			// Unsigned lexicographic order over the whole keys.
			return compareArrays(a.key, 0, a.key.length, b.key, 0, b.key.length);
		}

		public abstract byte type();

		public abstract int valueSize();

		public abstract void writeValue(ReftableOutputStream buffer) throws IOException;

		public abstract int suffixType();

		public int entrySize() {
			// Example: key refs/heads/b (12 bytes) after refs/heads/a has prefixLength 11, leaving
			// a 1-byte suffix. The size is then the two varints, 1 key byte and the value.
			int suffixLen = key.length - prefixLength;
			int packedSuffix = packSuffix(suffixLen, suffixType());
			return ReftableOutputStream.computeVarintSize(prefixLength)
					+ ReftableOutputStream.computeVarintSize(packedSuffix)
					+ suffixLen
					+ valueSize();
		}

		public void writeKey(ReftableOutputStream writer) {
			// Writes the same three parts that entrySize counts before the value.
			int totalLen = key.length;
			int suffixLen = totalLen - prefixLength;
			writer.writeVarint(prefixLength);
			writer.writeVarint(packSuffix(suffixLen, suffixType()));
			writer.write(key, prefixLength, suffixLen);
		}
	}

	public static class LogEntry extends BlockEntry {
		public final ObjectId oldId;
		public final ObjectId newId;
		public final long time;
		public final short tzOffset;
		public final byte[] nameBytes;
		public final byte[] emailBytes;
		public final byte[] messageBytes;

		public LogEntry(String refName,
						long updateIndex,
						PersonIdent who,
						ObjectId oldId,
						ObjectId newId,
						String msg) {
			super(keyWithSuffix(refName, updateIndex));
			this.oldId = oldId;
			this.newId = newId;
			// Milliseconds since the epoch, reduced to whole seconds.
			this.time = who.getWhen().getTime() / 1000L;
			this.tzOffset = (short) who.getTimeZoneOffset();
			this.nameBytes = who.getName().getBytes(StandardCharsets.UTF_8);
			this.emailBytes = who.getEmailAddress().getBytes(StandardCharsets.UTF_8);
			this.messageBytes = msg.getBytes(StandardCharsets.UTF_8);
		}

		public static byte[] keyWithSuffix(String refName, long putIndex) {
			byte[] keyData = refName.getBytes(StandardCharsets.UTF_8);
			// copyOf zero-fills the 9 added bytes, which leaves a 0 byte between the name and the
			// 8-byte index written at the end.
			keyData = Arrays.copyOf(keyData, keyData.length + 1 + 8);
			NB.encodeInt64(keyData, keyData.length - 8, ReftableConstants.reverseUpdateIndex(putIndex));
			return keyData;
		}

		@Override
		public byte type() {
			return BLOCK_TYPE_LOG;
		}

		@Override
		public int suffixType() {
			return ReftableConstants.LOG_DATA;
		}

		@Override
		public int valueSize() {
			// Mirrors writeValue field by field: two ids, length-prefixed name and email, a time
			// varint, a 2-byte zone offset and a length-prefixed message.
			int size = 2 * Constants.OBJECT_ID_LENGTH;
			size += ReftableOutputStream.computeVarintSize(nameBytes.length) + nameBytes.length;
			size += ReftableOutputStream.computeVarintSize(emailBytes.length) + emailBytes.length;
			size += ReftableOutputStream.computeVarintSize(time);
			size += 2;
			size += ReftableOutputStream.computeVarintSize(messageBytes.length) + messageBytes.length;
			return size;
		}

		@Override
		public void writeValue(ReftableOutputStream writer) {
			writer.writeId(oldId);
			writer.writeId(newId);
			writer.writeVarintString(nameBytes);
			writer.writeVarintString(emailBytes);
			writer.writeVarint(time);
			writer.writeInt16(tzOffset);
			writer.writeVarintString(messageBytes);
		}
	}
}
