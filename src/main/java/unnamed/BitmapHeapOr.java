package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.util.Comparator;

public class BitmapHeapOr implements BitmapMerger {

	@Override
	public void merge(final BitmapContainer container, final BitmapOutput output,
			final EWAHCompressedBitmap... bs) {
		output.clear();
		final BitmapHeap<BitmapEntry> pq = new BitmapHeap<BitmapEntry>(bs.length,
				new Comparator<BitmapEntry>() {
					@Override
					public int compare(BitmapEntry a, BitmapEntry b) {
						return a.compareTo(b);
					}
				});
		container.resize(bs.length);
		// one iterator per bitmap; exhausted ones are left out of the heap
		for (int i = 0; i < bs.length; ++i) {
			BitmapEntry e = new BitmapEntry(0, new BitmapIterator(bs[i]), i);
			if (!e.isExhausted()) {
				container.entries[i] = e;
				e.refresh(container);
				pq.add(e);
			}
		}
		pq.build();
		if (pq.isEmpty()) return;
		int newmatch = 0;
		int lastmatch = 0;
		do {
			lastmatch = newmatch;
			newmatch = pq.peek().getKey();
			container.output(output, lastmatch, newmatch);
			do {
				BitmapEntry x = pq.peek();
				x.next();
				x.refresh(container);
				if (x.isExhausted()) {
					pq.poll();
					if (pq.isEmpty()) return;
				} else {
					pq.reheapify();
				}
			} while (pq.peek().getKey() == newmatch);
		} while (true);
	}
}
