// Stand-in for the platform's reference model: reads the key, code and name columns of its table for given keys.
package nc.ui.bd.ref;

import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import nc.bs.dao.BaseDAO;
import nc.bs.dao.DAOException;
import nc.jdbc.framework.SQLParameter;
import nc.vo.pub.BusinessRuntimeException;

public abstract class AbstractRefModel {

	private final String tableName;

	private final String pkFieldCode;

	private final String refCodeField;

	private final String refNameField;

	/** The rows of the last match, each a Vector of the getFieldCode() columns; null when none matched. */
	private Vector<Vector<Object>> data;

	protected AbstractRefModel(String tableName, String pkFieldCode, String refCodeField, String refNameField) {
		this.tableName = tableName;
		this.pkFieldCode = pkFieldCode;
		this.refCodeField = refCodeField;
		this.refNameField = refNameField;
	}

	public String[] getFieldCode() {
		return new String[] { refCodeField, refNameField, pkFieldCode };
	}

	/** The position of field in a row of matchPkData, -1 when the model has no such column. */
	public int getFieldIndex(String field) {
		return Arrays.asList(getFieldCode()).indexOf(field);
	}

	public String getPkFieldCode() {
		return pkFieldCode;
	}

	public String getRefCodeField() {
		return refCodeField;
	}

	public String getRefNameField() {
		return refNameField;
	}

	/** The rows whose key is one of pks, by code; null when none matches. */
	@SuppressWarnings("unchecked")
	public Vector matchPkData(String[] pks) {
		data = null;
		if (pks == null || pks.length == 0)
			return null;
		SQLParameter parameter = new SQLParameter();
		for (String pk : pks)
			parameter.addParam(pk);
		String marks = String.join(",", Collections.nCopies(pks.length, "?"));
		String sql = "select " + String.join(", ", getFieldCode()) + " from " + tableName + " where " + pkFieldCode
				+ " in (" + marks + ") order by " + refCodeField;
		try {
			data = (Vector<Vector<Object>>) new BaseDAO().executeQuery(sql, parameter, rs -> {
				Vector<Vector<Object>> rows = new Vector<>();
				while (rs.next()) {
					Vector<Object> row = new Vector<>();
					for (int i = 1; i <= getFieldCode().length; i++)
						row.add(rs.getString(i));
					rows.add(row);
				}
				return rows;
			});
		} catch (DAOException e) {
			throw new BusinessRuntimeException(e.getMessage(), e);
		}
		if (data.isEmpty())
			data = null;
		return data;
	}

	public String[] getPkValues() {
		return getColumn(pkFieldCode);
	}

	public String[] getRefCodeValues() {
		return getColumn(refCodeField);
	}

	public String[] getRefNameValues() {
		return getColumn(refNameField);
	}

	private String[] getColumn(String field) {
		if (data == null)
			return null;
		int index = getFieldIndex(field);
		String[] values = new String[data.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = (String) data.get(i).get(index);
		return values;
	}
}
