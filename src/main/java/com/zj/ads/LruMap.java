package com.zj.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap<K,V> extends LinkedHashMap<K, V> {

	public final int maxSize;
	// access order, so the least recently used entry is evicted first
	public LruMap(int maxSize) {
		super(16, 0.75f, true);
		this.maxSize = maxSize;
	}
	public LruMap() {
		this(100);
	}
	@Override
	public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		return size() > maxSize;
	}
}
