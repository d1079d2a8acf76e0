/*
 * Builds SQL as plain strings and runs schema-changing DDL on the configured data source. The
 * condition builders (in-lists, like groups, null and multi-language handling) and the statement
 * builders for SuperVO arrays all pass string values through transfer, which picks the server or
 * client encoder by runtime. The in-list and like builders share one pattern: skip blank values
 * and repeats of a trimmed value, quote each value, and split the output into groups of a set
 * size. The DDL helpers read database metadata or the database type to pick the statement form.
 * dropTableFields calls isExistField and then dropConstraint before it drops any columns. Most DDL
 * helpers log a BusinessException and return, while deletePKAndIndices and getTableNames let their
 * exceptions reach the caller.
 */
package nc.uap.utils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.logging.Logger;
import nc.bs.sec.esapi.NCESAPI;
import nc.jdbc.framework.ConnectionFactory;
import nc.jdbc.framework.DataSourceCenter;
import nc.jdbc.framework.PersistenceManager;
import nc.jdbc.framework.processor.ColumnProcessor;
import nc.jdbc.framework.util.DBUtil;
import nc.md.MDBaseQueryFacade;
import nc.md.model.IComponent;
import nc.md.persist.designer.service.IPublishService;
import nc.vo.ml.MultiLangUtil;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;

import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.ObjectUtils;
import fendetor.commons.lang.StringUtils;

/**
 * <p>Description : 提供SQL相关公用方法。
 */
public class SQLHelper {
	/**
	 * Maps two table codes to localized texts. The static block fills it once, when the class
	 * loads, from resource ids.
	 */
	private static final HashMap<String, String> hashDataPowerTable = new HashMap<String, String>();

	static {
		hashDataPowerTable.put("bd_psncl", ResHelper.getString("100001baseapp_0",
				"0100001baseapp-0177"));
		hashDataPowerTable.put("bd_deptdoc", ResHelper.getString("100001baseapp_0",
				"0100001baseapp-0178"));
	}

	/** 查询条件追加
	 * @param strCond
	 * @param strExtraCond
	 * @return
	 * 
	 */
	public static String appendExtraCond(String strCond, String strExtraCond) {
		// Both inputs empty gives null, not "". A caller that concatenates the result must check
		// for null.
		if (StringUtils.isEmpty(strCond) && StringUtils.isEmpty(strExtraCond)) {
			return null;
		} else if (StringUtils.isEmpty(strExtraCond)) {
			return strCond;
		} else if (StringUtils.isEmpty(strCond)) {
			return strExtraCond;
		} else {
			// The extra condition is wrapped in parentheses unless its first parenthesis (outside
			// quoted text) closes at its end. Without this, an extra "x=1 or y=2" or "(a) or (b)"
			// would bind its "or" against the whole of strCond.
			String strTrimmed = strExtraCond.trim();
			boolean blWrapped = strTrimmed.startsWith("(") && strTrimmed.endsWith(")");
			boolean blQuoted = false;
			// The last character is never scanned, so the loop only asks whether depth stays above
			// zero before it. For "(a or b)", depth is 1 from index 0 to the end, so the text is
			// appended as is. For "(a) or (b)", depth reaches 0 at index 2, blWrapped turns false,
			// and the loop stops, so the text gets wrapped.
			for (int i = 0, iDepth = 0; blWrapped && i < strTrimmed.length() - 1; i++) {
				char c = strTrimmed.charAt(i);
				// Each quote flips the flag, so a doubled '' inside a literal flips it twice and
				// leaves it as it was. Parentheses inside quoted text never change the depth.
				blQuoted ^= c == '\'';
				iDepth += blQuoted ? 0 : c == '(' ? 1 : c == ')' ? -1 : 0;
				blWrapped = iDepth > 0;
			}
			if (blWrapped) {
				return strCond + " and " + strExtraCond;
			} else {
				return strCond + " and (" + strExtraCond + ")";
			}
		}
	}

	/** 物理删除组件。根据组件ID删除组件及相关的实体、元数据。
	 * @param strComponentIds
	 * @throws BusinessException
	 * 
	 */
	public static void deleteMdByComponentId(String... strComponentIds) throws BusinessException {
		Logger.error("*********begin-->nc.uap.utils.SQLHelper.deleteMdByComponentId(String...)*********");

		// Ids whose component the metadata facade cannot find are skipped without a message. Only
		// components that exist are passed to the publish service for deletion.
		for (String strComponentId : strComponentIds) {

			IComponent component = MDBaseQueryFacade.getInstance().getComponentByID(strComponentId);
			if (component != null) {
				Logger.error("*********begin delete component by id-->" + strComponentId
						+ ", and component name-->" + component.getDisplayName() + "*********");
				IPublishService publishService = NCLocator.getInstance().lookup(
						IPublishService.class);
				publishService.deleteComponent(strComponentId, 0, null, false);
				Logger.error("*********end delete component by id-->" + strComponentId
						+ ", and component name-->" + component.getDisplayName() + "*********");
			}
		}
		Logger.error("*********end-->nc.uap.utils.SQLHelper.deleteMdByComponentId(String...)*********");
	}

	/**
	 * 函数功能：删除表上的主键、外键及索引。
	 * 
	 * @param strTableName
	 * @throws SQLException
	 */
	public static void deletePKAndIndices(String strTableName) throws SQLException {
		Connection con = null;
		Statement stmt = null;
		try {
			con = ConnectionFactory.getConnection(PubEnv.getDataSource());
			stmt = con.createStatement();
			DatabaseMetaData dmd = con.getMetaData();
			String dbTypeStr = dmd.getDatabaseProductName();
			// Which metadata argument is set depends on the product name. One branch gives only a
			// catalog and the others give only a schema. In the last branch the user name is
			// upper-cased.
			String paraCatalog = null;
			String paraSchema = null;
			// 兼容大多数库
			if (dbTypeStr.toLowerCase().contains("microsoft")) {
				paraCatalog = con.getCatalog();
			} else if (dbTypeStr.toLowerCase().contains("oracle")) {
				paraSchema = dmd.getUserName();
			} else {
				paraSchema = dmd.getUserName().toUpperCase();
			}
			// The table name is upper-cased for the metadata lookups only. The DDL below uses
			// strTableName as passed.
			ResultSet rs = dmd.getPrimaryKeys(paraCatalog, paraSchema, strTableName.toUpperCase());
			ResultSet fkeys = dmd.getExportedKeys(paraCatalog, paraSchema, strTableName.toUpperCase());

			// 取得其它表外键信息
			Map<String, Set<String>> fkMap = new Hashtable<String, Set<String>>();

			String pkname = null;
			StringBuilder sbPK = new StringBuilder();
			// A composite key returns one row per column, each with the same PK_NAME. pkname
			// therefore ends as that name, or stays null if the table has no primary key.
			while (rs.next()) {
				pkname = rs.getString("PK_NAME");
				sbPK.append(rs.getString("COLUMN_NAME")).append(",");
			}
			rs.close();

			// 取得外键信息
			while (fkeys.next()) {
				// 外键表
				String tName = fkeys.getString("FKTABLE_NAME");
				// Groups constraint names by the table that holds them. A foreign key on several
				// columns returns one row per column, so the set keeps each name once.
				Set<String> fkSet = null;
				if (fkMap.containsKey(tName)) {
					fkSet = fkMap.get(tName);
				} else {
					fkSet = new HashSet<String>();
					fkMap.put(tName, fkSet);
				}

				// 外键名称
				String fkName = fkeys.getString("FK_NAME");
				if (fkSet.contains(fkName)) {
					continue;
				}
				fkSet.add(fkName);
			}
			fkeys.close();

			// 删除其它表的外键约束
			if (fkMap.size() > 0) {
				// The foreign keys that point at this table are dropped before its primary key, so
				// the key has no referencing constraints left when it is dropped.
				Iterator<String> tableNameIterator = fkMap.keySet().iterator();
				while (tableNameIterator.hasNext()) {
					String tName = tableNameIterator.next();
					Iterator<String> fkIterator = fkMap.get(tName).iterator();
					while (fkIterator.hasNext()) {
						String delFkSql = null;
						if (dbTypeStr.toLowerCase().contains("microsoft")) {
							delFkSql = "alter table " + tName + " drop constraint " + fkIterator.next();
						} else if (dbTypeStr.toLowerCase().contains("oracle")) {
							delFkSql = "alter table " + tName + " drop constraint " + fkIterator.next();
						} else if (dbTypeStr.toLowerCase().contains("db2")) {
							delFkSql = "alter table " + tName + " drop constraint " + fkIterator.next();
						}
						stmt.execute(NCESAPI.sqlEncode(delFkSql));
					}
				}
			}

			// 删除主键约束
			if (pkname != null) {
				// Removes the trailing comma left by the collection loop above.
				sbPK.deleteCharAt(sbPK.length() - 1);
				StringBuilder sbSql = new StringBuilder("alter table ").append(strTableName).append(" drop ");
				if (dbTypeStr.toLowerCase().contains("microsoft")) {
					sbSql.append("constraint ").append(pkname);
				} else if (dbTypeStr.toLowerCase().contains("oracle")) {
					sbSql.append("primary key cascade");
				} else {
					sbSql.append("primary key");
				}
				stmt.execute(NCESAPI.sqlEncode(sbSql.toString()));
			}

			// 取得索引信息
			List<String> indexNames = new Vector<String>();
			// Passing unique=false asks for every index, not only unique ones. approximate=true
			// lets the driver return statistics that may not be exact.
			ResultSet indices = dmd.getIndexInfo(paraCatalog, paraSchema, strTableName.toUpperCase(), false, true);
			while (indices.next()) {
				String indexName = indices.getString("INDEX_NAME");
				// JDBC returns one row per indexed column, and statistic rows can have no index
				// name. Blank names and repeated names are filtered out here.
				if (StringUtils.isNotBlank(indexName) && !indexNames.contains(indexName)) {
					indexNames.add(indexName);
				}
			}
			indices.close();
			// 删除索引
			for (String indexName : indexNames) {
				if (dbTypeStr.toLowerCase().contains("microsoft")) {
					// For one product the drop index statement needs the index name qualified by
					// its table, as in "table.index".
					indexName = strTableName + "." + indexName;
				}
				stmt.execute(NCESAPI.sqlEncode("drop index " + indexName));

			}

		} finally {
			// The statement and connection are closed here even when a DDL step throws. The
			// remaining steps are not run in that case.
			DBUtil.closeStmt(stmt);
			DBUtil.closeConnection(con);
		}
	}

	/** 根据表名、字段代码删除关联约束。
	 * @param strTableName 表名
	 * @param strFieldCode 字段代码
	 * 
	 */
	public static void dropConstraint(String strTableName, String strFieldCode) {
		// 仅在数据库类型为2时处理默认值约束
		if (DataSourceCenter.getInstance().getDatabaseType() != 2) {
			return;
		}

		BaseDAO persistenceDAO = new BaseDAO();
		String strSQL = "select name from sysobjects where type=''D'' and name like ''DF__{0}%_{1}%''";
		// MessageFormat turns '' into a single quote. For table "hi_psndoc_ext" and field
		// "glbdef1" the query becomes select name from sysobjects where type='D' and name like
		// 'DF__hi_psndo%_glbd%'. The name is matched on the first 8 and 4 characters only.
		strSQL = MessageFormat.format(strSQL, StringUtils.substring(strTableName, 0, 8), StringUtils.substring(strFieldCode, 0, 4));
		Object objResult = null;
		try {
			objResult = persistenceDAO.executeQuery(strSQL, new ColumnProcessor("name"));
		} catch (BusinessException ex) {
			Logger.error(ex.getMessage(), ex);
		}
		// A failed query also leaves objResult null. In both cases no alter statement is sent.
		if (objResult == null) {
			return;
		}

		strSQL = "alter table {0} drop constraint {1}";
		// The name read from the first query is put straight into the drop statement.
		strSQL = MessageFormat.format(strSQL, strTableName, ObjectUtils.toString(objResult));
		try {
			persistenceDAO.executeUpdate(strSQL);
		} catch (BusinessException ex) {
			Logger.error(ex.getMessage(), ex);
		}
	}

	/** 删除数据表。
	 * @param strTableNames
	 * 
	 */
	public static void dropTable(String... strTableNames) {
		if (strTableNames == null || strTableNames.length == 0) {
			return;
		}

		// Each table is dropped in its own statement. A failure is logged, and the loop goes on to
		// the next name.
		BaseDAO baseDAO = new BaseDAO();
		for (String strTableName : strTableNames) {
			try {
				String strSQL = "drop table " + strTableName;
				baseDAO.executeUpdate(strSQL);
			} catch (BusinessException ex) {
				Logger.error(ex.getMessage(), ex);
			}
		}
	}

	/** 删除数据表列
	 * @param strTableName
	 * @param strFieldCodes
	 * 
	 */
	public static void dropTableFields(String strTableName, String... strFieldCodes) {
		if (StringUtils.isBlank(strTableName) || strFieldCodes == null || strFieldCodes.length == 0) {
			return;
		}

		String strSQLField = "";
		// isExistField opens a connection for each field. The default constraint on a field is
		// dropped before the column because dropping the column comes later.
		for (String strFieldCode : strFieldCodes) {
			if (isExistField(strTableName, strFieldCode)) {
				// 删除默认关联约束
				dropConstraint(strTableName, strFieldCode);
				strSQLField += "," + strFieldCode;
			}
		}
		if (strSQLField.length() == 0) {
			return;
		}
		// For fields "a", "missing" and "b" the string grows to ",a,b". This step strips it to
		// "a,b", and one alter statement then drops both columns.
		if (strSQLField.length() > 1) {
			strSQLField = strSQLField.substring(1);
		}
		String strSQL = MessageFormat.format("alter table {0} drop column {1}", strTableName, strSQLField);
		try {
			new BaseDAO().executeUpdate(strSQL);
		} catch (BusinessException ex) {
			Logger.error(ex.getMessage(), ex);
		}
	}

	/** where 条件中布尔字段为null时按false处理的sql取法
	 * @param strFieldCode
	 * @return
	 * 
	 */
	public static String getBoolNullSql(String strFieldCode) {
		// MessageFormat turns '' into a quote. Both sides compare to the text of UFBoolean.FALSE,
		// so a null field is matched the same as a false one.
		return MessageFormat.format(" isnull({0},''{1}'')=''{1}'' ", strFieldCode, UFBoolean.FALSE);
	}

	/** 获取删除SQL
	 * @param superVOs
	 * @return
	 * 
	 */
	public static List<String> getDeleteSQLByPk(SuperVO... superVOs) {
		// Null or empty input gives null, not an empty list.
		if (superVOs == null || superVOs.length == 0) {
			return null;
		}

		List<String> listSQL = new ArrayList<String>();
		String strSQLPattern = "delete from {0} where {1}=''{2}''";
		for (SuperVO superVO : superVOs) {
			// Only the primary-key value is escaped through transfer. The table name and the key
			// field name go into the statement as the VO reports them.
			String strSQL = MessageFormat.format(strSQLPattern, superVO.getTableName(), superVO.getPKFieldName(), transfer(superVO.getPrimaryKey()));
			listSQL.add(strSQL);
		}
		return listSQL;
	}

	/** where 条件中字段值等于'~'的sql取法
	 * @param strFieldCode
	 * @return
	 * 
	 */
	public static String getEqualsWaveSql(String strFieldCode) {
		return " " + strFieldCode + "='~' ";
	}

	/**
	 * @return String
	 */
	public static String getFilterDisableDataCondition() {
		return getFilterDisableDataCondition(null);
	}

	/**
	 * @param tableName
	 * @return String
	 */
	public static String getFilterDisableDataCondition(String tableName) {
		// 处理条件的前缀
		String fieldName = null;
		// With no table name the column is unqualified. With "t" the result is "t.enablestate in
		// (2,1)".
		if (StringUtils.isEmpty(tableName)) {
			fieldName = "enablestate";
		} else {
			fieldName = new StringBuilder().append(tableName).append(".").append("enablestate").toString();
		}
		return new StringBuilder().append(fieldName).append(" in (").append(2)
				.append(",").append(1).append(")").toString();
	}

	/** 取得实体对象的新增SQL
	 * @param superVOs
	 * @return
	 * 
	 */
	public static String[] getInsertSQL(SuperVO... superVOs) {
		if (superVOs == null || superVOs.length == 0) {
			return null;
		}

		List<String> listSQL = new ArrayList<String>();
		// One timestamp is taken per call, so every statement built in one call gets the same ts
		// value.
		UFDateTime ufDateTime = new UFDateTime(System.currentTimeMillis());
		for (SuperVO superVO : superVOs) {
			String[] strAttrNames = superVO.getAttributeNames();
			// The attribute names are sorted so the column list and the value list are built in
			// the same, fixed order.
			Arrays.sort(strAttrNames);

			StringBuffer strBuffValue = new StringBuffer();
			StringBuffer strBuffField = new StringBuffer();
			for (int i = 0; i < strAttrNames.length; i++) {
				strBuffField.append(strAttrNames[i]).append(",");
				Object objValue = superVO.getAttributeValue(strAttrNames[i]);

				if (strAttrNames[i].equalsIgnoreCase("ts")) {
					objValue = ufDateTime.toString();
				}

				// Null becomes the SQL null literal. Integer and UFDouble values go in without
				// quotes. Every other value, including other number types, is quoted and escaped.
				if (objValue == null) {
					strBuffValue.append("null,");
				} else if (objValue instanceof Integer || objValue instanceof UFDouble) {
					strBuffValue.append(objValue).append(",");
				} else {
					strBuffValue.append("'").append(transfer(String.valueOf(objValue))).append("'").append(",");
				}
			}
			// Drops the trailing commas. A VO must have at least one attribute, or setLength gets
			// -1 and throws IndexOutOfBoundsException.
			strBuffField.setLength(strBuffField.length() - 1);
			strBuffValue.setLength(strBuffValue.length() - 1);

			StringBuffer strBuffSQL = new StringBuffer("insert into ").append(superVO.getTableName()).append(" (").append(strBuffField)
					.append(")").append("values(").append(strBuffValue).append(")");

			listSQL.add(strBuffSQL.toString());
		}
		return listSQL.toArray(new String[0]);
	}

	/** 获取多语字段内容
	 * @param strNameField
	 * @return
	 * 
	 */
	public static String getMultiLangNameColumn(String strNameField) {
		// With no language suffix the plain column is returned. With suffix "2" and field "name"
		// the result is case when isnull(name2,'~')='~' then name else name2 end, which falls back
		// to the base column.
		String multilangIndex = MultiLangUtil.getCurrentLangSeqSuffix();
		if (StringUtils.isBlank(multilangIndex)) {
			return strNameField;
		}
		String sCurrLangName = strNameField + multilangIndex;
		StringBuilder sbSQLName = new StringBuilder();
		sbSQLName.append(" case when isnull(").append(sCurrLangName).append(",'~')='~' then ").append(strNameField)
				.append(" else ").append(sCurrLangName).append(" end ");

		return sbSQLName.toString();
	}

	/** where 条件中空值的处理
	 * @param strFieldCode
	 * @return
	 * 
	 */
	public static String getNullSql(String strFieldCode) {
		// The result matches a field that is null as well as one that holds '~'.
		return MessageFormat.format(" isnull({0},''{1}'')=''{1}'' ", strFieldCode, "~");
	}

	/** where 条件中空值时（数值型）的处理
	 * @param strFieldCode 实际数据库中的字段名
	 * @return
	 * 
	 */
	public static String getNumberNullSql(String strFieldCode) {
		// The numeric field is cast to char so that isnull can give it the text '~' and compare it
		// as text.
		return MessageFormat.format(" isnull(cast({0} as char),''{1}'')=''{1}'' ", strFieldCode, "~");
	}

	/** 获取pk_corp的业务相关条件
	 * @param strPk_corp 公司ID
	 * @param blIncludeParents 包括上级业务单元
	 * @param blIncludeChildren 包括下级业务单元
	 * @return
	 * 
	 */
	public static String getPkCorpSQL(String strPk_corp, boolean blIncludeParents, boolean blIncludeChildren) {
		String strSQL = "";
		// Only the company key is escaped. The result selects a.pk_corp from a self-join of
		// bd_corp.
		String strEncodedPkCorp = transfer(strPk_corp);
		// a is an ancestor when its innercode is a prefix of t1's. If t1.innercode is "0101" and
		// a.innercode is "01", substring("0101",1,2) gives "01", so the row matches. The company
		// itself matches too, since any code is a prefix of itself.
		String strIncludeParents = "(t1.pk_corp='" + strEncodedPkCorp + "' and a.innercode=substring(t1.innercode,1,len(a.innercode)))";
		String strIncludeChildren = "(t1.pk_corp='" + strEncodedPkCorp + "' and t1.innercode=substring(a.innercode,1,len(t1.innercode)))";
		if (blIncludeParents) {
			strSQL = strIncludeParents;
		}
		if (blIncludeChildren) {
			strSQL = strSQL.length() > 0 ? strSQL + " or " + strIncludeChildren : strIncludeChildren;
		}

		// If both flags are false there is no where clause, and the cross join returns every
		// a.pk_corp once for each row of bd_corp.
		strSQL = "select a.pk_corp from bd_corp a, bd_corp t1"
				+ (strSQL.length() > 0 ? " where (" + strSQL + ")" : "");

		return strSQL;
	}

	/** 从实体中获取对象的某一属性放到数组中
	 * @param vos
	 * @param attr
	 * @return
	 * 
	 */
	public static String[] getStrArray(SuperVO[] vos, String attr) {
		if (ArrayUtils.isEmpty(vos)) {
			return null;
		}
		// Each value is cast to String, so an attribute of any other type throws
		// ClassCastException. Null values stay null in the array.
		String[] retArray = new String[vos.length];
		for (int i = 0; i < retArray.length; i++) {
			retArray[i] = (String) vos[i].getAttributeValue(attr);
		}
		return retArray;
	}

	/** 功能描述:取数据库的表名
	 * @param strPreTableName 表名开头字母如：pub
	 * @return List
	 * @throws BusinessException
	 */
	public static List<String> getTableNames(String strPreTableName) throws BusinessException {
		List<String> listTables = new ArrayList<String>();
		ResultSet resultSet = null;
		PersistenceManager manager = null;
		try {
			// 创建PersistenceManager实例，注意在方法最后要释放manager实例
			manager = PersistenceManager.getInstance();
			int iDBType = manager.getDBType();
			// 这些数据库类型下表名按大写匹配
			if (iDBType == 1 || iDBType == 6 || iDBType == 0 || iDBType == 7 || iDBType == 8) {
				// For these database types the prefix is upper-cased before matching.
				strPreTableName = strPreTableName.toUpperCase();
			}
			// 获取数据库中表名
			resultSet = manager.getMetaData().getTables(manager.getCatalog(), manager.getSchema(), strPreTableName + "%",
					new String[] { "TABLE" });
			while (resultSet.next()) {
				// Column 3 of the getTables result is TABLE_NAME. Names are returned in lower case
				// whatever case the database uses.
				listTables.add(resultSet.getString(3).toLowerCase());
			}
		} catch (Exception ex) {
			Logger.error(ex.getMessage(), ex);
			throw new BusinessException(ex.getMessage(), ex);
		} finally {
			// The PersistenceManager is released here on every path, as the comment above
			// requires.
			DBUtil.closeRs(resultSet);

			if (manager != null) {
				manager.release();
			}
		}

		return listTables;
	}

	/** 判断字段是否存在，包括虚字段和数据库中存在的字段。
	 * @param strTableName
	 * @param strFieldCode
	 * @return
	 * 
	 */
	public static boolean isExistField(String strTableName, String strFieldCode) {
		if (StringUtils.isBlank(strTableName) || StringUtils.isBlank(strFieldCode)) {
			return false;
		}

		// Only the result metadata is read. The column names come from the select even when the
		// table has no rows.
		String strSQL = "select top 1 * from " + strTableName;

		Connection connection = null;
		PreparedStatement stmt = null;
		try {
			connection = ConnectionFactory.getConnection(PubEnv.getDataSource());
			stmt = connection.prepareStatement(strSQL);
			stmt.execute();
			ResultSetMetaData resultSetMetaData = stmt.getMetaData();
			int iColumnCount = resultSetMetaData.getColumnCount();
			for (int i = 0; i < iColumnCount; i++) {
				// The column name is compared without regard to case.
				if (strFieldCode.equalsIgnoreCase(resultSetMetaData.getColumnName(i + 1))) {
					return true;
				}
			}
		} catch (SQLException ex) {
			// Any SQL failure, such as a missing table, is logged and reported as false.
			Logger.error(ex.getMessage(), ex);
			return false;
		} finally {
			DBUtil.closeStmt(stmt);
			DBUtil.closeConnection(connection);
		}
		return false;
	}

	/** 判断字段是否存在，包括虚字段和数据库中存在的字段。
	 * @param strTableName
	 * @param strFieldCodes
	 * @return
	 * 
	 */
	public static boolean[] isExistFields(String strTableName, String... strFieldCodes) {
		// The result has one entry per input code, in the same order. A null array gives an empty
		// array.
		boolean[] blExist = new boolean[strFieldCodes == null ? 0 : strFieldCodes.length];
		Arrays.fill(blExist, false);
		if (StringUtils.isBlank(strTableName) || strFieldCodes == null || strFieldCodes.length == 0) {
			return blExist;
		}

		String strSQL = "select top 1 * from " + strTableName;

		Connection connection = null;
		PreparedStatement stmt = null;
		try {
			connection = ConnectionFactory.getConnection(PubEnv.getDataSource());
			stmt = connection.prepareStatement(strSQL);
			stmt.execute();
			ResultSetMetaData resultSetMetaData = stmt.getMetaData();
			int iColumnCount = resultSetMetaData.getColumnCount();
			for (int i = 0; i < iColumnCount; i++) {
				// Column names are lower-cased and then searched for exactly, so only codes given
				// in lower case can match. With repeated codes, only the first position is set.
				int iIndex = ArrayUtils.indexOf(strFieldCodes, resultSetMetaData.getColumnName(i + 1).toLowerCase());
				if (iIndex > -1 && iIndex < blExist.length) {
					blExist[iIndex] = true;
				}
			}
		} catch (SQLException ex) {
			Logger.error(ex.getMessage(), ex);
			return blExist;
		} finally {
			DBUtil.closeStmt(stmt);
			DBUtil.closeConnection(connection);
		}

		return blExist;
	}

	/** 根据字符数据数组，生成多组in值。根据100进行分组。
	 * @param strValues
	 * @return
	 * 
	 */
	protected static String[] joinToInSql(String... strValues) {
		if (strValues == null || strValues.length == 0) {
			return null;
		}
		// For 250 distinct values the result is three strings of 100, 100 and 50 quoted values.
		// Each string is comma-joined, without "in (".
		int iCount = 100;// 每个in集合包括的值个数。
		List<String> arrListInSQL = new ArrayList<String>();
		List<String> arrListExistValue = new ArrayList<String>();
		StringBuilder strbdrInSQL = new StringBuilder();
		// 记录已经循环的次数。
		int iIndex = 0;
		for (int i = 0; i < strValues.length; i++) {
			// Repeats are found by trimmed value, but the value is appended untrimmed.
			if (StringUtils.isBlank(strValues[i]) || arrListExistValue.contains(strValues[i].trim())) {
				continue;
			}
			iIndex++;
			arrListExistValue.add(strValues[i].trim());
			strbdrInSQL.append(",'").append(transfer(strValues[i])).append("'");
			// A group is closed when it reaches iCount or when the last input is added. If the
			// last input is blank or a repeat, the loop skips this check, and the open group is
			// closed after the loop.
			if (iIndex == iCount || i == strValues.length - 1) {
				if (strbdrInSQL.toString().trim().length() > 0) {
					arrListInSQL.add(strbdrInSQL.substring(1));
				}
				iIndex = 0;
				strbdrInSQL = new StringBuilder();
			}
		}
		// strbdrInSQL still starts with a comma, while the stored groups do not. So the contains
		// check does not find a match, and any open group is added.
		if (strbdrInSQL.length() > 0 && !arrListInSQL.contains(strbdrInSQL.toString())) {
			arrListInSQL.add(strbdrInSQL.substring(1));
		}
		return arrListInSQL.toArray(new String[0]);
	}

	/** 根据字符数据数组，生成多组in值
	 * @param strValues
	 * @param iCount
	 * @return
	 * 
	 */
	public static String joinToInSql(String[] strValues, int iCount) {
		if (strValues == null || strValues.length == 0) {
			return null;
		}
		List<String> arrListInSQL = new ArrayList<String>();
		List<String> arrListExistValue = new ArrayList<String>();
		StringBuilder strbdrInSQL = new StringBuilder();
		// 记录已经循环的次数。
		int iIndex = 0;
		for (int i = 0; i < strValues.length; i++) {
			if (StringUtils.isBlank(strValues[i]) || arrListExistValue.contains(strValues[i].trim())) {
				continue;
			}
			iIndex++;
			arrListExistValue.add(strValues[i].trim());
			strbdrInSQL.append(",'").append(transfer(strValues[i])).append("'");
			// An iCount of -1 means no group limit: everything up to the last input goes into one
			// group.
			if (iCount == -1 && i == strValues.length - 1) {
				arrListInSQL.add(strbdrInSQL.substring(1));
			} else if (iIndex == iCount || i == strValues.length - 1) {
				if (strbdrInSQL.toString().trim().length() > 0) {
					arrListInSQL.add(strbdrInSQL.substring(1));
				}
				iIndex = 0;
				strbdrInSQL = new StringBuilder();
			}
		}
		if (strbdrInSQL.length() > 0 && !arrListInSQL.contains(strbdrInSQL.toString())) {
			arrListInSQL.add(strbdrInSQL.substring(1));
		}
		// Only the first group is returned and later groups are lost. For ["a","b","c"] with
		// iCount 2, the result is "'a','b'".
		return arrListInSQL.isEmpty() ? null : arrListInSQL.get(0);
	}

	/** 从SuperVO实体数组中根据属性值取得in Sql语句。
	 * @param superVOs
	 * @param strAttrCode
	 * @param strFieldCode
	 * @return
	 * 
	 */
	protected static String joinToInSql(SuperVO[] superVOs, String strAttrCode, String strFieldCode) {
		if (ArrayUtils.isEmpty(superVOs) || StringUtils.isBlank(strAttrCode)) {
			return null;
		}

		List<String> arrListExistValue = new ArrayList<String>();
		StringBuilder strbdrInSQL = new StringBuilder();
		for (int i = 0; i < superVOs.length; i++) {
			// The loop stops at the first null element, so VOs after it are never read.
			if (superVOs[i] == null) {
				break;
			}

			String strAttrValue = ObjectUtils.toString(superVOs[i].getAttributeValue(strAttrCode));
			// Repeats are found by the exact string, without trimming.
			if (StringUtils.isBlank(strAttrValue) || arrListExistValue.contains(strAttrValue)) {
				continue;
			}

			arrListExistValue.add(strAttrValue);
			strbdrInSQL.append(",'").append(transfer(strAttrValue)).append("'");
		}
		// When all values are blank or repeated there is nothing to wrap, and null is returned.
		if (StringUtils.isBlank(strbdrInSQL.toString())) {
			return null;
		}

		// 去掉开始的',', 加入in ( 和 )
		strbdrInSQL.deleteCharAt(0).insert(0, " in (").append(")");

		// 增加sql字段
		if (StringUtils.isBlank(strFieldCode)) {
			strFieldCode = strAttrCode;
		}
		// For values "p1", "p2" and "p1" of attribute "pk" with no field code, the result is "pk
		// in ('p1','p2')".
		strbdrInSQL.insert(0, strFieldCode);

		return strbdrInSQL.toString();
	}

	/** 根据字符数据数组，生成多组in值
	 * @param strValues
	 * @param iCount
	 * @return
	 * 
	 */
	protected static String[] joinToInSqls(String[] strValues, int iCount) {
		if (strValues == null || strValues.length == 0) {
			return null;
		}

		List<String> arrListInSQL = new ArrayList<String>();
		List<String> arrListExistValue = new ArrayList<String>();
		StringBuilder strbdrInSQL = new StringBuilder();
		// 记录已经循环的次数。
		int iIndex = 0;
		for (int i = 0; i < strValues.length; i++) {
			if (StringUtils.isBlank(strValues[i]) || arrListExistValue.contains(strValues[i].trim())) {
				continue;
			}
			iIndex++;
			arrListExistValue.add(strValues[i].trim());
			strbdrInSQL.append(",'").append(transfer(strValues[i])).append("'");
			// With iCount -1 the builder is not reset after the last input. The after-loop check
			// compares without the leading comma, so that group is not added twice.
			if (iCount == -1 && i == strValues.length - 1) {
				arrListInSQL.add(strbdrInSQL.substring(1));
			} else if (iIndex == iCount || i == strValues.length - 1) {
				if (strbdrInSQL.toString().trim().length() > 0) {
					arrListInSQL.add(strbdrInSQL.substring(1));
				}
				iIndex = 0;
				strbdrInSQL = new StringBuilder();
			}
		}
		if (strbdrInSQL.length() > 0 && !arrListInSQL.contains(strbdrInSQL.substring(1))) {
			arrListInSQL.add(strbdrInSQL.substring(1));
		}
		return arrListInSQL.toArray(new String[0]);
	}

	/** 根据字符数据数组，生成多组like语句。
	 * @param strFieldCode
	 * @param iCount
	 * @param strValues
	 * @return
	 * 
	 */
	public static String[] joinToLikeSqls(String strFieldCode, int iCount, String... strValues) {
		if (strValues == null || strValues.length == 0) {
			return null;
		}

		List<String> listLikeSQL = new ArrayList<String>();
		List<String> listExistValue = new ArrayList<String>();
		StringBuilder strbdrLikeSQL = new StringBuilder();
		// 记录已经循环的次数。
		int iIndex = 0;
		for (int i = 0; i < strValues.length; i++) {
			if (StringUtils.isBlank(strValues[i]) || listExistValue.contains(strValues[i].trim())) {
				continue;
			}
			iIndex++;
			listExistValue.add(strValues[i].trim());
			// Each value becomes a clause such as " or code like 'x'". Groups are closed by the
			// same rules as joinToInSqls.
			strbdrLikeSQL.append(" or ").append(strFieldCode).append(" like '").append(transfer(strValues[i])).append("'");
			if (iCount == -1 && i == strValues.length - 1) {
				listLikeSQL.add(strbdrLikeSQL.substring(4));
			} else if (iIndex == iCount || i == strValues.length - 1) {
				if (strbdrLikeSQL.toString().trim().length() > 0) {
					listLikeSQL.add(strbdrLikeSQL.substring(4));
				}
				iIndex = 0;
				strbdrLikeSQL = new StringBuilder();
			}
		}
		// substring(4) strips the leading " or ". For field "code", values "01%" and "02%" and
		// iCount 1, the result is ["code like '01%'", "code like '02%'"].
		if (strbdrLikeSQL.length() > 0 && !listLikeSQL.contains(strbdrLikeSQL.substring(4))) {
			listLikeSQL.add(strbdrLikeSQL.substring(4));
		}
		return listLikeSQL.toArray(new String[0]);
	}

	/** 将数组中的元素用,分割开。
	 * @param objArray
	 * @return
	 * 
	 */
	protected static String joinToString(Object[] objArray) {
		if (objArray == null || objArray.length == 0) {
			return null;
		}

		List<String> listExist = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < objArray.length; i++) {
			// Repeats are found by toString, so a null element throws NullPointerException. For
			// ["a","b","a"] the result is "'a','b'".
			if (!listExist.contains(objArray[i].toString())) {
				listExist.add(objArray[i].toString());
				sb.append("'");
				sb.append(transfer(objArray[i].toString()));
				sb.append("',");
			}
		}
		// Removes the trailing comma left by the last value.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		listExist.clear();
		return sb.toString();
	}

	/** 根据对应的属性生成( ',' ... ',' )的样式，去除重复的属性并用引号括起。
	 * @param vos
	 * @param attr
	 * @return
	 * 
	 */
	protected static String joinToString(SuperVO[] vos, String attr) {
		if (vos == null || vos.length == 0 || attr == null) {
			return null;
		}

		List<Object> listExist = new ArrayList<Object>();
		StringBuffer sb = new StringBuffer();
		Object objValue;
		for (SuperVO vo : vos) {
			objValue = vo.getAttributeValue(attr);
			// Repeats are found by equals on the raw value. A null value becomes the quoted text
			// 'null'.
			if (!listExist.contains(objValue)) {
				listExist.add(objValue);
				sb.append("'");
				sb.append(transfer(String.valueOf(objValue)));
				sb.append("',");
			}
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		listExist.clear();
		return sb.toString();
	}

	/** 表重命名。
	 * @param strOldTableName
	 * @param strNewTableName
	 * 
	 */
	public static void renameTable(String strOldTableName, String strNewTableName) {
		String strSQL = null;
		int iDataBaseType = DataSourceCenter.getInstance().getDatabaseType();
		// Database type 2 uses sp_rename with quoted names, and types 1 and 0 use a rename
		// statement. For any other type nothing runs and no message is logged.
		if (iDataBaseType == 2) {
			strSQL = "exec sp_rename ''{0}'',''{1}''";
		} else if (iDataBaseType == 1 || iDataBaseType == 0) {
			strSQL = "rename {0} to {1}";
		}

		if (strSQL == null) {
			return;
		}

		strSQL = MessageFormat.format(strSQL, strOldTableName, strNewTableName);
		BaseDAO persistenceDAO = new BaseDAO();
		try {
			persistenceDAO.executeUpdate(strSQL);
		} catch (BusinessException ex) {
			Logger.error(ex.getMessage(), ex);
		}
	}

	/** 转义字符值特殊字符。
	 * @param strValue
	 * @return
	 * 
	 */
	public static String transfer(String strValue) {
		// Server code and client code use different NCESAPI encoders. Every quoted value built in
		// this class goes through this method.
		return RuntimeEnv.getInstance().isRunningInServer() ? NCESAPI.sqlEncode(strValue)
				: NCESAPI.clientSqlEncode(strValue);
	}

	/** 根据字段名和值列表生成 in 条件。
	 * @param fieldName
	 * @param values
	 * @param needAndOnStarting 是否在开头加 and
	 * @return
	 * @throws BusinessException 值类型不支持时
	 */
	public static <T> String constract_field_in_condition(String fieldName, List<T> values, UFBoolean needAndOnStarting)
			throws BusinessException {
		StringBuilder whereSql = new StringBuilder();
		// A null flag counts as false, so no leading " and " is added.
		if (needAndOnStarting != null && needAndOnStarting.isValue()) {
			whereSql.append(" and ");
		}
		whereSql.append(fieldName);
		whereSql.append(" in (");
		for (int i = 0; i < values.size(); i++) {
			T value = values.get(i);
			// Strings and char arrays are quoted and escaped, and numbers are written without
			// quotes. For ["a", 1] with the flag true, the result is " and f in ('a', 1)". An
			// empty list gives "f in ()".
			if (value instanceof String) {
				whereSql.append("'" + transfer((String) value) + "'");
			} else if (value instanceof Integer || value instanceof Float || value instanceof Double) {
				whereSql.append(value);
			} else if (value instanceof char[]) {
				whereSql.append("'" + transfer(String.valueOf((char[]) value)) + "'");
			} else if (value instanceof Number) {// 其它数值
				whereSql.append(value);
			} else {
				// Any other type throws BusinessException. A null element throws
				// NullPointerException here, when getClass is called.
				throw new BusinessException("不支持的字段值类型：" + value.getClass());
			}
			if (i < values.size() - 1) {
				whereSql.append(", ");
			}
		}
		whereSql.append(")");
		return whereSql.toString();
	}

}
