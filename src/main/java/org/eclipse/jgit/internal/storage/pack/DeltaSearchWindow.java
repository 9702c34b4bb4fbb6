package org.eclipse.jgit.internal.storage.pack;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.storage.pack.PackConfig;
import org.eclipse.jgit.util.TemporaryBuffer;

import unnamed.AdProgressListener;

/**
 * Runs a delta search over packs[startIndex, endIndex) with a ring of window entries. Each object
 * is compared against the earlier entries still held in the ring. The range can be split by
 * another thread through nextRange and tryNarrow.
 */
public final class DeltaSearchWindow {
    private final PackConfig config;
    private final DeltaCache compressor;
    private final ObjectReader reader;
    private final AdProgressListener listener;
    private final long bytesPerUpdate;

    /** Objects to search, from {@link #startIndex} up to {@link #endIndex}. */
    private final ObjectToPack[] packs;
    /**
     * startIndex and endIndex are read and written only under this object's lock, so tryNarrow can
     * shrink the range while writeDeltas is consuming it.
     */
    private int startIndex;
    private int endIndex;

    /** Maximum delta chain depth. */
    private final int maxDepth;

    /** Memory limit with 0 means unlimited. */
    private final long memoryLimit;

    /** Current entry of the ring of window entries. */
    private DeltaWindowEntry window;

    /** Best delta base found so far in {@link #window}, if any. */
    private DeltaWindowEntry base;

    /** Delta output against {@link #base}: a byte array or a {@link TemporaryBuffer.Heap}. */
    private Object pendingData;

    /** Size of the delta held in {@link #pendingData}. */
    private int size;

    /** Total memory currently occupied by all {@link #window} data. */
    private long totalBytes;

    private Deflater deflater;

    /** Bytes processed since the last progress update. */
    private long windowBytes;

    /**
     * Return values of tryDeltaFor: ENABLED keeps scanning candidates, DISABLED stops the scan for
     * the current object.
     */
    private static final boolean ENABLED = true;
    private static final boolean DISABLED = false;

    /**
     * Create a new delta search window.
     *
     * @param config
     *            source of the memory limit, maximum depth, window size and
     *            compression level.
     * @param compressor
     *            cache that decides whether and how a computed delta is kept.
     * @param reader
     *            passed along when loading object data.
     * @param monitor
     *            progress receiver to update as objects are counted off.
     * @param bytesPerUpdate
     *            report progress only when at least this many bytes have been
     *            processed.
     * @param packs
     *            list of objects to consider.
     * @param beginIndex
     *            initial starting position in {@code packs}.
     * @param endIndex
     *            end position (exclusive) in {@code packs} for this window.
     */
    public DeltaSearchWindow(PackConfig config,
                       DeltaCache compressor,
                       ObjectReader reader,
                       AdProgressListener monitor,
                       long bytesPerUpdate,
                       ObjectToPack[] packs,
                       int beginIndex,
                       int endIndex) {
        this.config = config;
        this.compressor = compressor;
        this.reader = reader;
        this.listener = monitor;
        this.bytesPerUpdate = bytesPerUpdate;
        this.packs = packs;
        this.startIndex = beginIndex;
        this.endIndex = endIndex;

        // A negative limit is clamped to 0, which is treated everywhere as unlimited.
        memoryLimit = Math.max(0L, config.getDeltaSearchMemoryLimit());
        maxDepth = config.getMaxDeltaDepth();
        window = DeltaWindowEntry.createWindow(config.getDeltaSearchWindowSize());
    }

    private static long estimateSize(ObjectToPack object) {
        return DeltaIndex.estimateIndexSize(object.getWeight());
    }

    private void setPendingOutput(DeltaWindowEntry best, OutputStream buf) {
        base = best;
        if (buf instanceof FixedOutputStream) {
            FixedOutputStream fixed = (FixedOutputStream) buf;
            pendingData = fixed.buffer;
            size = fixed.count;
        } else {
            TemporaryBuffer writer = (TemporaryBuffer.Heap) buf;
            pendingData = writer;
            size = (int) writer.length();
        }
    }

    private void tryDeltaCompress(ObjectToPack base, ObjectToPack target) {
        if (!compressor.canCache(size, base, target)) {
            return;
        }

        try {
            byte[] buf = new byte[deltaBufferSize(size)];
            DeflatingOutputStream zlib = new DeflatingOutputStream(
                    getDeflater(),
                    buf);
            if (pendingData instanceof byte[]) {
                zlib.write((byte[]) pendingData, 0, size);
            } else {
                ((TemporaryBuffer.Heap) pendingData).writeTo(zlib, null);
            }
            pendingData = null;
            int zsize = zlib.finishOutput();
            target.setCachedDelta(compressor.cache(buf, zsize, size));
            target.setCachedSize(size);
        } catch (IOException | OutOfMemoryError e) {
            compressor.credit(size);
        }
    }

    private byte[] packBytes(DeltaWindowEntry entry)
            throws MissingObjectException,
            IncorrectObjectTypeException,
            IOException,
            LargeObjectException {
        byte[] buf = entry.buffer;
        if (buf == null) {
            makeRoom(entry, entry.size());
            buf = PackWriter.buffer(config, reader, entry.object);
            if (memoryLimit != 0) {
                totalBytes += buf.length;
            }
            entry.buffer = buf;
        }
        return buf;
    }

    private void releaseData(DeltaWindowEntry entry) {
        DeltaIndex c = entry.index;
        if (c != null) {
            totalBytes -= c.getIndexSize();
        } else if (entry.buffer != null) {
            totalBytes -= entry.buffer.length;
        }
        entry.set(null);
    }

    private int computeSizeBudget(DeltaWindowEntry entry) {
        int max;
        if (base != null) {
            int baseDepth = base.depth();
            // Once a base is chosen, later candidates must produce a smaller delta, scaled by
            // their remaining depth. For example, size 100, maxDepth 10, entry depth 2, base
            // depth 4 gives 100 * 8 / 6 = 133.
            max = size * (maxDepth - entry.depth()) / (maxDepth - baseDepth);
        } else {
            // Without a base yet, allow half the current object's size,
            // scaled by the depth still available.
            max = (window.size() >>> 1) * (maxDepth - entry.depth()) / maxDepth;
        }
        return max;
    }

    private Deflater getDeflater() {
        if (deflater == null) {
            deflater = new Deflater(config.getCompressionLevel());
        } else {
            deflater.reset();
        }
        return deflater;
    }

    private void evictStale() {
        DeltaWindowEntry tail = window.prev;
        // When the previous entry holds a different type, every other entry is released. The empty
        // slots then end the backward scan in chooseBase, so only same-type bases are tried.
        if (tail.empty() || window.type() == tail.type()) {
            return;
        }
        do {
            releaseData(tail);
            tail = tail.prev;
        } while (tail != window);
    }

    private void makeRoom(DeltaWindowEntry entry, long need) {
        if (memoryLimit == 0) {
            return;
        }
        DeltaWindowEntry p = window.next;
        // Releases entries in ring order starting after the current slot. Reaching entry itself
        // means even dropping its own data cannot meet the limit.
        while (memoryLimit < totalBytes + need) {
            releaseData(p);
            if (p == entry) {
                throw new LargeObjectException.ExceedsLimit(
                        memoryLimit, totalBytes + need);
            }
            p = p.next;
        }
    }

    private DeltaIndex getDeltaIndex(DeltaWindowEntry entry)
            throws MissingObjectException,
            IncorrectObjectTypeException,
            IOException,
            LargeObjectException {
        DeltaIndex c = entry.index;
        if (c == null) {
            makeRoom(entry, estimatedBytes(entry));
            try {
                c = new DeltaIndex(packBytes(entry));
            } catch (OutOfMemoryError e) {
                LargeObjectException ex;
                ex = new LargeObjectException.OutOfMemory(e);
                ex.setObjectId(entry.object);
                throw ex;
            }
            if (memoryLimit != 0) {
                // packBytes already counted the raw buffer, so only the difference is added,
                // leaving the index size in totalBytes.
                totalBytes += c.getIndexSize() - c.getSourceSize();
            }
            entry.index = c;
        }
        return c;
    }

    /**
     * Try to encode the current window object as a delta against {@code entry}.
     *
     * @param entry the candidate base.
     * @return {@code false} only if the current object's data could not be
     *         loaded within the memory limit and the search should stop.
     * @throws IOException
     *             the candidate's data could not be read.
     */
    private boolean tryDeltaFor(
            DeltaWindowEntry entry) throws IOException {
        // Skips bases more than 16 times larger than the target. For example, a 1700-byte base
        // against a 100-byte target gives 1700 >>> 4 = 106, which is more than 100.
        if (window.size() < entry.size() >>> 4) {
            return ENABLED;
        }

        int max = computeSizeBudget(entry);
        // A budget of 8 bytes or fewer is not attempted.
        if (max <= 8) {
            return ENABLED;
        }

        // Bytes the target has beyond the base must appear literally in the delta, so a size gap
        // larger than the budget cannot fit.
        if ((window.size() - entry.size()) > max) {
            return ENABLED;
        }

        DeltaIndex delta;
        try {
            delta = getDeltaIndex(entry);
        } catch (LargeObjectException ignore) {
            return ENABLED;
        } catch (IOException bad) {
            // Read failures are tolerated only for edge objects; any other failure propagates.
            if (entry.object.isEdge()) {
                return ENABLED;
            }
            throw bad;
        }

        byte[] res;
        try {
            res = packBytes(window);
        } catch (LargeObjectException ignore) {
            return DISABLED;
        }

        try {
            OutputStream buf;
            // Budgets up to 8192 bytes use one fixed array. Larger budgets go to a
            // TemporaryBuffer.Heap.
            if (max <= 8192) {
                buf = new FixedOutputStream(max);
            } else {
                buf = new TemporaryBuffer.Heap(max);
            }
            // A successful encode replaces the previous best and tightens the budget for the
            // remaining candidates.
            if (delta.encode(buf, res, max)) {
                setPendingOutput(entry, buf);
            }
        } catch (IOException ignored) {
            // The delta did not fit in the size budget.
        }
        return ENABLED;
    }

    private static long estimatedBytes(DeltaWindowEntry entry) {
        byte[] packed = entry.buffer;
        if (packed == null) {
            return estimateSize(entry.object);
        }
        int sz = packed.length;
        return DeltaIndex.estimateIndexSize(sz) - sz;
    }

    private void advanceWindow() {
        window = window.next;
    }

    private void chooseBase() throws IOException {
        // Scans from the newest entry backwards. It stops at the first empty slot or after one
        // full trip around the ring.
        for (DeltaWindowEntry entry = window;;) {
            entry = entry.prev;
            if (entry == window || entry.empty()) {
                break;
            }
            if (!tryDeltaFor(entry)) {
                // The current object could not be loaded; give up on it.
                base = null;
                pendingData = null;
                // The window is not advanced, so the next object overwrites this slot.
                return;
            }
        }

        if (base == null) {
            // No base found; move on to the next entry.
            advanceWindow();
            return;
        }

        ObjectToPack baseObj = base.object;
        ObjectToPack srcObj = window.object;

        if (baseObj.isEdge()) {
            srcObj.setDeltaBase(baseObj.copy());
        } else {
            srcObj.setDeltaBase(baseObj);
        }

        int depth = baseObj.getDeltaDepth() + 1;
        srcObj.setDeltaDepth(depth);

        srcObj.clearReuseAsIs();

        tryDeltaCompress(baseObj, srcObj);
        // At full depth this object cannot be a further base. The window stays put and its slot is
        // reused by the next object.
        if (depth < maxDepth) {
            // Place the base right after the current entry so it stays in the window.
            window.makeNext(base);
            window = base.next;
        }
        // Both are cleared so the next object's budget starts from its own size.
        base = null;
        pendingData = null;
    }

    /**
     * Compute deltas.
     *
     * @throws IOException
     *             object data could not be read.
     */
    public void writeDeltas() throws IOException {
        try {
            while (true) {
                ObjectToPack candidate;
                synchronized (this) {
                    if (endIndex <= startIndex) {
                        break;
                    }
                    candidate = packs[startIndex++];
                }

                if (memoryLimit != 0) {
                    // Release the data of the entry about to be reused.
                    releaseData(window);

                    // Release further entries until the new object is expected to fit.
                    long estLen = estimateSize(candidate);
                    // Stops after one trip around the ring even if the estimate still exceeds the
                    // limit.
                    for (DeltaWindowEntry p = window.next; memoryLimit < totalBytes + estLen
                            && p != window; p = p.next) {
                        releaseData(p);
                    }
                }
                window.set(candidate);
                evictStale();

                // Edge and no-delta objects take a slot and can serve as bases, but they are
                // neither searched nor counted for progress.
                if (window.object.isEdge() || window.object.doNotAttemptDelta()) {
                    advanceWindow();
                    continue;
                }

                if (bytesPerUpdate <= (windowBytes += candidate.getWeight())) {
                    // For example, with bytesPerUpdate 1000 and 2500 bytes accumulated, update(2)
                    // is sent and 500 carries over.
                    int i = (int) (windowBytes / bytesPerUpdate);
                    listener.update(i);
                    windowBytes -= ((long) i) * bytesPerUpdate;
                }
                chooseBase();
            }
        } finally {
            // Ends the deflater even when the search throws, releasing its native memory.
            if (deflater != null) {
                deflater.end();
            }
        }
    }

    /**
     * Splits off the upper half of the remaining range, moving the cut to a
     * change of path hash; returns null when no such split exists.
     */
    public synchronized DeltaTask.Slice nextRange() {
        // For example, a range from 0 to 10 gives half 5 and a tentative cut at 5. Fewer than two
        // remaining objects gives no split.
        int half = (endIndex - startIndex) >>> 1;
        if (half == 0) {
            return null;
        }
        int at = endIndex - half;
        int path = packs[at].getPathHash();
        // Moves the cut forward to the first path-hash change after the midpoint.
        for (int i = at + 1; i < endIndex; i++) {
            if (path != packs[i].getPathHash()) {
                return new DeltaTask.Slice(i, endIndex);
            }
        }
        // If none is found ahead, a change is searched backwards. This is done only when the
        // midpoint hash differs from the first remaining object's hash.
        if (path != packs[startIndex].getPathHash()) {
            for (at--; startIndex < at; at--) {
                if (path != packs[at].getPathHash()) {
                    return new DeltaTask.Slice(at + 1, endIndex);
                }
            }
            return null;
        }
        return null;
    }

    public synchronized boolean tryNarrow(DeltaTask.Slice range) {
        // Narrows only when the split point lies strictly inside the unprocessed range. Otherwise
        // this window has already passed it and the caller must not use the range.
        if (range.beginIndex > startIndex && endIndex > range.beginIndex) {
            endIndex = range.beginIndex;
            return true;
        }
        return false;
    }

    private static int deltaBufferSize(int length) {
        // For example, length 1000 gives 125 + 16 + 11 = 152 bytes of headroom, a 1152-byte
        // buffer.
        int deflateOverhead = ((length + 7) >> 3) + ((length + 63) >> 6) + 11;
        return length + deflateOverhead;
    }

    /** A {@link OutputStream} with known maximum size. */
    public static final class FixedOutputStream extends OutputStream {
        public int count;
        public final byte[] buffer;

        public FixedOutputStream(int size) {
            buffer = new byte[size];
        }

        @Override
        public void write(int value) throws IOException {
            byte[] b = buffer;
            int ptr = count;
            // Overflow is signalled as IOException, which tryDeltaFor treats as a delta over
            // budget.
            if (ptr == b.length) {
                throw new IOException();
            }
            count = ptr + 1;
            b[ptr] = (byte) value;
        }

        @Override
        public void write(byte[] buf, int ptr, int l) throws IOException {
            byte[] b = buffer;
            int sp = count;
            if (l > b.length - sp) {
                throw new IOException();
            }
            System.arraycopy(buf, ptr, b, sp, l);
            count += l;
        }
    }

    /** Deflates into a fixed buffer, failing once the buffer is full. */
    public static final class DeflatingOutputStream extends OutputStream {
        private final byte[] buffer;
        private final Deflater deflater;
        private int outPos;

        public DeflatingOutputStream(Deflater deflater, byte[] buffer) {
            this.deflater = deflater;
            this.buffer = buffer;
        }

        public int finishOutput() throws IOException {
            deflater.finish();
            while (true) {
                // A full output buffer counts as failure, so the compressed delta is not cached.
                if (outPos == buffer.length) {
                    throw new EOFException();
                }
                int n = deflater.deflate(buffer, outPos, buffer.length - outPos);
                if (n == 0) {
                    // No output while the stream is not finished means the buffer cannot take the
                    // rest.
                    if (!deflater.finished()) {
                        throw new IOException();
                    }
                    return outPos;
                }
                outPos += n;
            }
        }

        @Override
        public void write(int b) throws IOException {
            // Only array writes are supported.
            throw new UnsupportedOperationException();
        }

        @Override
        public void write(byte[] buf, int pos, int cnt) throws IOException {
            deflater.setInput(buf, pos, cnt);
            while (true) {
                if (outPos == buffer.length) {
                    throw new EOFException();
                }
                int n = deflater.deflate(buffer, outPos, buffer.length - outPos);
                if (n == 0) {
                    // No output while input remains means the buffer is too small.
                    if (!deflater.needsInput()) {
                        throw new IOException();
                    }
                    return;
                }
                outPos += n;
            }
        }
    }
}
