/*
 * String utilities: number formatting, byte-aware length and truncation, literal replace, and
 * quote-aware splitting. findIndexNormal and splitContentByPattern rely on isNormal, which treats
 * text as balanced when it holds an even number of both single and double quotes, so separators
 * inside quoted runs are skipped.
 */
package nc.uap.utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import fendetor.commons.lang.StringUtils;

public class StringHelper {
	
	/**
	 * Always keeps at least one fraction digit and uses no grouping: 3 with decNum 2 gives "3.0",
	 * and 3.14159 gives "3.14". A decNum below 1 lowers the minimum as well, per DecimalFormat.
	 */
	public static String convertDoubleValue(double source, int decNum) {
	    DecimalFormat numFormat = new DecimalFormat();
	    numFormat.setMinimumFractionDigits(1);
	    numFormat.setGroupingUsed(false);
	    numFormat.setMaximumFractionDigits(decNum);
	    return numFormat.format(source);
	}
	
	/**
	 * Lists every position of the char in order; a missing char gives an empty array.
	 */
	public static Integer[] findIndex(String s, int charToFind){
	     List<Integer> indexList = new ArrayList<Integer>();
	     int index = -1;
	     while((index = s.indexOf(charToFind, index+1))>=0){
	            indexList.add(index);
	            
	     }
	     return indexList.toArray(new Integer[0]);
	}
	
	/**
	 * Keeps a position only when the text from the last kept position (or 0) up to it has balanced
	 * quotes. For "a,'b,c',d" and ',', the positions are 1, 4 and 7; 4 is dropped because ",'b"
	 * holds one quote, giving [1, 7].
	 */
	public static Integer[] findIndexNormal(String s, int charToFind){
	     List<Integer> indexList = new ArrayList<Integer>();
	     int index = -1;
	     while((index = s.indexOf(charToFind, index+1))>=0){
	         if(index == 0){
	             indexList.add(index);
	         }else{
	             int formerIndex = indexList.size() > 0 ? indexList.get(indexList.size() - 1) : 0;
	             String subStr  = s.substring(formerIndex, index);
	             if(isNormal(subStr)){
	                 indexList.add(index);
	             }
	         }
	     }
	     return indexList.toArray(new Integer[0]);
	}
	
	private static boolean isNormal(String s){
	     if(findIndex(s, '\'').length % 2 == 1 || findIndex(s, '\"').length % 2 == 1){
	         return false;
	     }
	     return true;
	}
	
	/**
	 * Counts each char above 127 as two: "ab" plus one CJK char gives 4.
	 */
	public static int length(String strArg) {
		if (strArg == null) return 0;

		int iLength = 0;
		for (int i = 0; i < strArg.length(); i++)
			iLength += strArg.charAt(i) > 127 ? 2 : 1;
		return iLength;
	}
	
	/**
	 * Replaces literal occurrences, not regex ones, for example "o'neil" with "'" to "''" gives
	 * "o''neil". A null input gives null, and a null or empty old pattern or a null new pattern
	 * returns the input unchanged.
	 */
	public static String replace(String inString, String oldPattern, String newPattern) {
    if (inString == null) {
        return null;
    }
    if (oldPattern == null || oldPattern.isEmpty() || newPattern == null) {
        return inString;
    }

    StringBuffer sbuf = new StringBuffer();
    int pos = 0;
    int index = inString.indexOf(oldPattern);
    int patLen = oldPattern.length();
    while (index >= 0) {
        sbuf.append(inString.substring(pos, index));
        sbuf.append(newPattern);
        pos = index + patLen;
        index = inString.indexOf(oldPattern, pos);
    }
    sbuf.append(inString.substring(pos));

    return sbuf.toString();
}
	
	/**
	 * Splits with pattern as a regex, skips blank pieces, and rejoins a piece with an unbalanced
	 * quote to the pieces after it until the quotes balance. For "a;'b;c';d" with ";" this gives
	 * a, 'b;c' and d. Blank content returns null.
	 */
	public static String[] splitContentByPattern(String content,String pattern){
	  if(!StringUtils.isNotBlank(content)){
	   return null;
	  }
	  Pattern p=Pattern.compile(pattern);
	  String[] splitsArray = p.split(content);
	  List<String> retList = new ArrayList<String>();
	  StringBuilder sb = new StringBuilder();
	  boolean isNormal = true;
	  for(int i=0; i<splitsArray.length; i++){
	   String curStr = splitsArray[i];
	   if(StringUtils.isNotBlank(curStr)){
	    if(isNormal){
	     if(isNormal(curStr)){
	      retList.add(curStr);
	     }else{
	      isNormal = false;
	      sb.append(curStr);
	     }
	    }else{
	     // The raw pattern string is re-inserted as the joiner, so this gives back the original
	     // text only when the pattern has no regex metacharacters.
	     sb.append(pattern).append(curStr);
	     if(isNormal(sb.toString())){
	      retList.add(sb.toString());
	      sb.setLength(0);
	      isNormal = true;
	     }
	    }
	   } 
	  }
	  return retList.toArray(new String[0]);
	 }
	
	
	/**
	 * Measures bytes with the platform default charset and keeps whole characters while their
	 * bytes fit in size, so a multi-byte character is never cut in half.
	 */
	public static String truncateToVarcharSize(String str, int size) {
		if (str == null)
			return str;
		byte[] bytes = str.getBytes();
		int realSize = bytes.length;
		if (realSize <= size)
			return str;

		int count = 0;
		for (int i = 0; i < str.length(); i++) {
			String s = str.substring(i, i + 1);
			byte[] bs = s.getBytes();
			if (count + bs.length > size)
				break;
			count += bs.length;
		}

		byte dest[] = new byte[count];
		System.arraycopy(bytes, 0, dest, 0, count);
		return new String(dest);
	}
	
	/**
	 * Capitalizes only the first char, so "abc" gives "Abc"; a null or empty word is returned as
	 * it is.
	 */
	public static String upperFirstLetter(String word){
		if(StringUtils.isNotEmpty(word)&&!Character.isUpperCase(word.charAt(0))){
			StringBuilder sb = new StringBuilder(word);   
			sb.setCharAt(0, Character.toUpperCase(word.charAt(0)));   
			word = sb.toString();   
		}
		return word;
	}
	/**
	 * Returns the text between the "{partIndex-1}" and "{partIndex}" markers. For "a{0}b{1}c",
	 * index 0 gives "a", 1 gives "b" and 2 gives "c"; when neither marker is found, the result is
	 * "".
	 */
	public static String getPartOfString(String s,int partIndex){
		if(StringUtils.isEmpty(s))
			return s;
		String bracket1="{"+(partIndex-1)+"}";
		String bracket2="{"+partIndex+"}";
		int index1=s.indexOf(bracket1);
		int index2=s.indexOf(bracket2);
		if(index1<0){
			if(index2<0)
				return "";
			else
				return s.substring(0,index2);
		}else{
			if(index2<0)
				return s.substring(index1+bracket1.length(),s.length());
			else
				return s.substring(index1+bracket1.length(),index2);
		}
	
	}
  
}
