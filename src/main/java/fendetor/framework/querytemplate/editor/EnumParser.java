/*
 * Turns a combo description string into a list of IConstEnum entries. The text is split on commas
 * and invalid items are dropped. The first remaining item is the combo type, and it decides
 * whether the entries come from a metadata enum type or from the remaining items. Names are
 * translated through the language resource only when the type contains X and a function node is
 * known.
 */
package fendetor.framework.querytemplate.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nc.bs.logging.Logger;
import nc.md.MDBaseQueryFacade;
import nc.md.model.MetaDataException;
import nc.md.model.type.IEnumType;
import nc.ui.pub.beans.constenum.DefaultConstEnum;
import nc.ui.pub.beans.constenum.IConstEnum;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.commons.lang.math.NumberUtils;

public class EnumParser {
	/**
	 * When null, names are never translated.
	 */
	private String funnode = null;
	
	public EnumParser(){	
	}
	
	public EnumParser(String funnode){
		this.funnode = funnode;	
	}

	public EnumParser(QueryConditionEditorContext context) {
		funnode = context.getFuncNode();
	}

	/**
	 * Returns an empty list for a blank description or one with fewer than two valid items. For
	 * example, "I,A,B=5,C=x" gives A→0, B→5 and C→2: bare items take their position, a numeric
	 * right side is used as the value, and a non-numeric one falls back to the position.
	 */
	public List<IConstEnum> parseUserCombo(String userCombo_desc){
		List<IConstEnum> enums = new ArrayList<IConstEnum>();
		if(userCombo_desc == null || userCombo_desc.trim().length() == 0) return enums;
		String[] items = splitAndFilterEmptyItem(userCombo_desc);
		if(items.length < 2) return enums;
		// A type of exactly "P", in any case, is logged and rejected.
		if(items[0].equalsIgnoreCase("P")){
			Logger.error("不支持的valueeditordescription" + userCombo_desc);
			return enums;
		}
		// This check is case-sensitive: only an uppercase F rejects the description.
		if(items[0].contains("F"))
			return enums;
		// The IM and SM checks run before the generic loop, so "IM" is not parsed as an index
		// type. Only items[1] is used, as the enum type id, and any later items are ignored.
		if(items[0].equalsIgnoreCase("IM") ||
				items[0].equalsIgnoreCase("SM")){
			enums.addAll(createEnumsFromMetaData(items[0],items[1]));
		}else{
			for(int i = 1;i < items.length;i++){
				enums.add(createConstEnumFromStringDescription(items[0],items[i],i-1));
			}
		}
		return enums;
	}

	private Collection<? extends IConstEnum> createEnumsFromMetaData(String comboType, String enumtypeId) {
		try {
			// 300: enum type category
			IEnumType type = (IEnumType) MDBaseQueryFacade.getInstance().getTypeByID(enumtypeId,300);
			IConstEnum[] es = type.getConstEnums();
			List<DefaultConstEnum> enums = new ArrayList<DefaultConstEnum>();
			for(IConstEnum ce : es){
				// Each metadata enum is copied into a DefaultConstEnum with its value and name.
				enums.add(new DefaultConstEnum(ce.getValue(),ce.getName()));
			}
			return enums;
		} catch (MetaDataException e) {
			// On a metadata failure, an empty list is returned after logging.
			Logger.error("根据EnumTypeID " + enumtypeId +  "获取枚举值失败");
		}
		return new ArrayList<DefaultConstEnum>();
	}

	private IConstEnum createConstEnumFromStringDescription(String comboType,String item,int index) {
		// The type flags are read from the prefix (I, C, S) and from an X anywhere in the type,
		// all case-insensitively.
		boolean isIndex = comboType.toUpperCase().startsWith("I");
		boolean isStringIndex = comboType.toUpperCase().startsWith("C");
		boolean isString = comboType.toUpperCase().startsWith("S");
		boolean isTranslate = comboType.toUpperCase().contains("X");
		String[] ss = item.split("=");
		String name = ss[0];
		Object value = ss[0];
		if(ss.length == 1){
			name = tryToTranslate(isTranslate,ss[0]);
			if(isIndex)
				value = index;
			else if(isStringIndex)
				value = ""+index;
			else
				value = name;
		}else if(ss.length == 2){
			name = tryToTranslate(isTranslate,ss[0]);
			if(isIndex){
				if(NumberUtils.isDigits(ss[1]))
					value = Integer.valueOf(ss[1]);
				else
					value = index;
			}else if(isStringIndex){
				if(NumberUtils.isDigits(ss[1]))
					value = ""+Integer.valueOf(ss[1]);
				else
					value = ""+index;
			}else if(isString){
				// For type S, the right side is used as is. Other types keep the untranslated left
				// side as the value. An item with two or more '=' signs keeps its untranslated
				// left side as both name and value.
				value = ss[1];
			}
		}
		return new DefaultConstEnum(value, name);
	}

	private String tryToTranslate(boolean isTranslate, String firstValue) {
		String name;
		// funnode is passed as the resource path and the item text as the id.
		if(isTranslate && this.funnode != null)
			name = NCLangRes4VoTransl.getNCLangRes().getStrByID(this.funnode, firstValue);
		else
			name = firstValue;
		return name;
	}

	private String[] splitAndFilterEmptyItem(String userCombo_desc) {
		String[] items = userCombo_desc.split(",");
		List<String> l = new ArrayList<String>();
		for(String item : items){
			if(!isInvalidItem(item))
				l.add(item);
		}
		return l.toArray(new String[0]);
	}

	private boolean isInvalidItem(String item) {
		boolean isValid = false;
		// An item is dropped if it is blank or either side of its first '=' is blank.
		if(item != null && item.trim().length() > 0){
			// Because the split limit is 2, "A=B=C" gives "A" and "B=C" and is kept, while "A="
			// gives "A" and "" and is dropped.
			String[] ss = item.split("=",2);
			for(int i = 0; i < ss.length; i++){
				isValid = ss[i].trim().length() > 0;
				if(!isValid)
					break;
			}
		}
		return !isValid;
	}
}
