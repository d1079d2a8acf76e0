/*
 * Thin wrappers over java.util.regex that compile the given pattern on each call, optionally
 * case-insensitive, and count, collect, locate or replace matches. getUsedTable builds on
 * REFindMatches to gather table aliases from column names and a where clause.
 */
package nc.uap.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class REUtil {
	
	/**
	 * Takes the text before the first dot of each entry that has one past position 0, plus every
	 * word directly before a dot in whereSql, matched case-insensitively. A HashMap removes
	 * duplicates, so the order of the result is unspecified. Example: ["bd_psndoc.name"] and
	 * "t1.pk = t2.pk" give bd_psndoc, t1 and t2.
	 */
	public static List<String> getUsedTable(List<String>  vecTbl, String whereSql) {
		HashMap<String,String> map=new HashMap<String,String>();
		for (int i = 0; i < vecTbl.size(); i++) {
			String temp = vecTbl.get(i);
			if(temp.indexOf(".")>0){
			    map.put(temp.substring(0,temp.indexOf(".")), temp.substring(0,temp.indexOf(".")));
		    }
		}
		List<String> v = REFindMatches("\\w+(?=\\.)" , whereSql, false);
		for(int i=0;i<v.size();i++){
			map.put(v.get(i), v.get(i));
		}
		Set<String> set = map.keySet();
		List<String> vec = new ArrayList<String>();
		vec.addAll(set);
	    
		return vec;
	}
	
	/**
	 * Counts non-overlapping matches scanned left to right, so "aa" in "aaaa" counts 2, not 3.
	 */
	public static int REAppersTimes(String strRE , String strString) {
		return REAppersTimes(strRE , strString ,true);
	}

	public static int REAppersTimes(String strRE , String strString ,
															  		boolean blnCaseSensitive) {
		Pattern pattern;

		int times = 0;
		if (blnCaseSensitive) {
			pattern = Pattern.compile(strRE);
		} else {
			pattern = Pattern.compile(strRE,Pattern.CASE_INSENSITIVE);
		}

		CharSequence inputStr = strString;
		Matcher matcher = pattern.matcher(inputStr);
		while(matcher.find()){
			times =times +1;
		}
		return times;
	}

	/**
	 * Returns the matched text of each non-overlapping match in order; an input with no match
	 * gives an empty list.
	 */
	public static List<String> REFindMatches(String strRE , String strString) {
		
		return REFindMatches(strRE , strString ,true);
	}

	public static List<String> REFindMatches(String strRE , String strString ,
															  		boolean blnCaseSensitive) {
		List<String> returnList = new ArrayList<String>();
		Pattern pattern;

		if (blnCaseSensitive) {
			pattern = Pattern.compile(strRE);
		} else {
			pattern = Pattern.compile(strRE,Pattern.CASE_INSENSITIVE);
		}

		CharSequence inputStr = strString;
		Matcher matcher = pattern.matcher(inputStr);
		while(matcher.find()){
			int start=matcher.start();
			int end=matcher.end();
			returnList.add(inputStr.subSequence(start, end).toString());
		}
		return returnList;
	}

	/**
	 * Returns the start of the first match, or -1 when nothing matches.
	 */
	public static int REindexOf(String strRE , String strString) {
		return REindexOf(strRE , strString ,true);
	}

	public static int REindexOf(String strRE , String strString ,
															  		boolean blnCaseSensitive) {
		Pattern pattern;

		if (blnCaseSensitive) {
			pattern = Pattern.compile(strRE);
		} else {
			pattern = Pattern.compile(strRE,Pattern.CASE_INSENSITIVE);
		}

		CharSequence inputStr = strString;
		Matcher matcher = pattern.matcher(inputStr);
		if(matcher.find()){
			return matcher.start();
		}
		return -1;
	}

	/**
	 * Walks all non-overlapping matches and keeps the last start, so "aa" in "aaa" gives 0, not 1.
	 */
	public static int RELastindexOf(String strRE , String strString) {
		return RELastindexOf(strRE , strString ,true);
	}

	public static int RELastindexOf(String strRE , String strString ,
															  		boolean blnCaseSensitive) {
		Pattern pattern;
		int index = -1 ;

		if (blnCaseSensitive) {
			pattern = Pattern.compile(strRE);
		} else {
			pattern = Pattern.compile(strRE,Pattern.CASE_INSENSITIVE);
		}

		CharSequence inputStr = strString;
		Matcher matcher = pattern.matcher(inputStr);
		while(matcher.find()){
			index = matcher.start();
		}
		return index;
	}

	/**
	 * Uses Matcher.replaceAll, so "$" and "\" in strSubString are treated as group references and
	 * escapes, not literal text.
	 */
	public static String REReplace(String strRE , String strString ,
											  String strSubString) {

		Pattern pattern = Pattern.compile(strRE);
		CharSequence inputStr = strString;
		Matcher matcher = pattern.matcher(inputStr);
		return matcher.replaceAll(strSubString);

	}


	public static String REReplaceNoCase(String strRE , String strString ,
											  						String strSubString) {

		Pattern pattern = Pattern.compile(strRE,Pattern.CASE_INSENSITIVE);
		CharSequence inputStr = strString;
		Matcher matcher = pattern.matcher(inputStr);
		return matcher.replaceAll(strSubString);

	}
}
