/*
 * Sweeps several EWAH compressed bitmaps together in one pass. Each non-empty input gets an
 * EWAHPointer that is stored in container.rw and added to a heap. The loop then hands the
 * container each interval between consecutive run ends through dispatch, and advances every
 * pointer whose run ends there. Pointers report each run change through callbackUpdate, and
 * exhausted pointers drop out of the heap until it is empty.
 */
package com.googlecode.javaewah.symmetric;

import com.googlecode.javaewah.BitmapStorage;
import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.IteratingBufferedRunningLengthWord;
import com.googlecode.javaewah.datastructure.PriorityQ;

import java.util.Comparator;

public class BitmapHeapOr implements BitmapSymmetricAlgorithm {

	@Override
	public void symmetric(final UpdateableBitmapFunction container, final BitmapStorage output,
			final EWAHCompressedBitmap... bs) {
		output.clear();
		final PriorityQ<EWAHPointer> pq = new PriorityQ<EWAHPointer>(bs.length,
				new Comparator<EWAHPointer>() {
					@Override
					public int compare(EWAHPointer a, EWAHPointer b) {
						return a.compareTo(b);
					}
				});
		container.resize(bs.length);
		// one iterator per bitmap; exhausted ones are left out of the heap
		for (int i = 0; i < bs.length; ++i) {
			EWAHPointer e = new EWAHPointer(0, new IteratingBufferedRunningLengthWord(bs[i]), i);
			if (!e.hasNoData()) {
				container.rw[i] = e;
				e.callbackUpdate(container);
				pq.toss(e);
			}
		}
		pq.buildHeap();
		if (pq.isEmpty()) return;
		int newmatch = 0;
		int lastmatch = 0;
		do {
			lastmatch = newmatch;
			// The heap top is taken as the earliest run end; with runs ending at 64 and 128,
			// dispatch first gets 0 and 64, then 64 and 128.
			newmatch = pq.peek().endOfRun();
			container.dispatch(output, lastmatch, newmatch);
			do {
				EWAHPointer x = pq.peek();
				x.parseNextRun();
				x.callbackUpdate(container);
				if (x.hasNoData()) {
					pq.poll();
					if (pq.isEmpty()) return;
				} else {
					pq.percolateDown();
				}
			} while (pq.peek().endOfRun() == newmatch);
		} while (true);
	}
}
