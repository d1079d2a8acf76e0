/*
 * Merges, recasts and groups arrays. addAll and cast build typed arrays through Array.newInstance
 * and System.arraycopy. The group overloads sort value objects into lists keyed by attributes read
 * through getAttributeValue, and each list keeps its elements in array order.
 */
package nc.uap.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.vo.pub.CircularlyAccessibleValueObject;

import fendetor.commons.lang.ArrayUtils;

public class ArrayHelper {

	/**
	 * 合并两个数组
	 * @param objArray1
	 * @param objArray2
	 * @param targetClazz
	 * @return
	 */
	public static Object[] addAll(Object[] objArray1, Object[] objArray2,Class<?> targetClazz) {
		// A null array counts as length 0. When both arrays are empty the result is null, not an
		// empty array.
		int len1 = objArray1 == null ? 0 : objArray1.length;
		int len2 = objArray2 == null ? 0 : objArray2.length;
		if (len1 + len2 <= 0) {
			return null;
		}

		// The element type comes from targetClazz, not from the inputs. System.arraycopy throws
		// ArrayStoreException for any element that does not fit it. For example, {"a"} and
		// {"b","c"} with String.class give a String[3] holding a, b, c.
		Object[] resAry = (Object[]) Array.newInstance(targetClazz, len1 + len2);
		if (len1 > 0) {
			System.arraycopy(objArray1, 0, resAry, 0, len1);
		}
		if (len2 > 0) {
			System.arraycopy(objArray2, 0, resAry, len1, len2);
		}
		return resAry;
	}
	
	public static <T> T[] cast(Object[] os, Class<T> clz) {
		// A null or empty input gives null.
		if (ArrayUtils.isEmpty(os)) {
			return null;
		}
		
		// When the array's runtime element type already fits clz, the same array is returned
		// without a copy, so writes through either reference are shared.
		if (clz.isAssignableFrom(os.getClass().getComponentType())) {
			return (T[]) os;
		} else {
			T[] retArray = (T[])Array.newInstance(clz, os.length);
			System.arraycopy(os, 0, retArray, 0, os.length);
			return retArray;
		}
	}

	/**
	 * 根据key将数组进行分组
	 * @param array
	 * @param key
	 */
	public static <K, V extends CircularlyAccessibleValueObject> Map<K, List<V>> group(V[] array, String key) {
		Map<K, List<V>> map = new HashMap<K, List<V>>();
		// The three-argument overload fills this map in place.
		group(array, key, map);
		return map;
	}
	
	/**
	 * 根据key将数组进行分组
	 * @param array
	 * @param key
	 * @param map
	 */
	@SuppressWarnings("unchecked")
	public static <K, V extends CircularlyAccessibleValueObject>void group(V[] array, String key, Map<K, List<V>> map) {
		if (null == array || array.length == 0) {
			return;
		}
		if(map == null) {
			map = new HashMap<K, List<V>>();
		}
		
		for (V value : array) {
			// The unchecked cast trusts the caller's K. A null attribute value becomes a null key,
			// which HashMap accepts.
			K keyValue = (K)(value.getAttributeValue(key));
			List<V> vList = map.get(keyValue);
			if (null == vList) {
				vList = new ArrayList<V>();
				map.put(keyValue, vList);
			}
			vList.add(value);
		}
	}
	
	
	/**
	 * 根据key将数组进行分组
	 * @param array
	 * @param key
	 */
	public static <V extends CircularlyAccessibleValueObject> Map<String, List<V>> group(V[] array, String[] key) {
		Map<String, List<V>> map = new HashMap<String, List<V>>();
		// Unlike addAll and cast, empty input here gives an empty map, not null.
		if (null == array || array.length == 0) {
			return map;
		}
		for (V value : array) {
			// Each attribute value is written after its length and a colon, so keys ("ab","c") and
			// ("a","bc") give "2:ab1:c" and "1:a2:bc"; a null value appears as "null".
			String keyValue = "";
			// Attributes are joined in the order given in key. An empty key array gives every
			// element the key "", so all of them fall into one list.
			for (String k : key) {
				String strValue = String.valueOf(value.getAttributeValue(k));
				keyValue += strValue.length() + ":" + strValue;
			}
			List<V> vList = map.get(keyValue);
			if (null == vList) {
				vList = new ArrayList<V>();
				map.put(keyValue, vList);
			}
			vList.add(value);
		}
		return map;
	}
}
