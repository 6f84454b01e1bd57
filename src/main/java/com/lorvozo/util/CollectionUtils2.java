/*
 * Null-tolerant size checks for any Collection, where a null collection counts as empty with size
 * 0.
 */
package com.lorvozo.util;

import java.util.Collection;

public class CollectionUtils2 {
	
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
	
	public static boolean isNotEmpty(Collection<?> collection) {
		return collection != null && collection.size() > 0;
	}
	
	public static int size(Collection<?> collection) {
		return collection == null ? 0 : collection.size();
	}
	
	
	/**
	 * Null or empty gives false; otherwise only index < size is tested, so index 2 of a
	 * three-element list gives true.
	 */
	public static boolean hasIndex(Collection<?> collection, int index) {
		return collection == null ? false : collection.isEmpty() ? false : index < collection.size();
	}

	public static boolean isSingle(Collection<?> collection) {
		if (collection != null && collection.size() == 1) {
			return true;
		}
		return false;
	}

}
