/*
 * Builds SQL for IN conditions over key lists. Below the iCount threshold, keys are joined into an
 * inline list by SQLHelper. At or above it, a table is created through TempTable, the keys are
 * batch-inserted through a PersistenceManager JdbcSession, and a select over in_pk is returned.
 * Table names come from createTempTableName, which numbers them per invocation call id in a shared
 * cache, so repeated creations in one call get distinct names. insertValues copies chosen
 * attributes of SuperVOs into a table whose column types are derived from their getters.
 */
package nc.uap.utils;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.logging.Logger;
import nc.bs.mw.sqltrans.TempTable;
import nc.jdbc.framework.ConnectionFactory;
import nc.jdbc.framework.JdbcSession;
import nc.jdbc.framework.PersistenceManager;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.exception.DbException;
import nc.jdbc.framework.util.DBUtil;
import nc.vo.cache.CacheManager;
import nc.vo.cache.ICache;
import nc.vo.cache.config.CacheConfig;
import nc.vo.pub.BeanHelper;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;
import nc.vo.pub.lang.UFLiteralDate;

import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;

/**
 * 进行in 操作的SQL 语句创建工具.
 */
public class InSQLCreator {

	/**
	 *根据Java类型获取数据库列类型.
	 */
	private static final HashMap<Class,String> hashFieldSQL = new HashMap<Class,String>(){
		{
			// Maps a getter's return type to the column definition appended after the field name;
			// each value starts with a space. Types not listed here fall back to varchar(200) in
			// createTempTable.
			put(String.class," varchar(200) null");
			put(int.class," smallint null");
			put(Integer.class," smallint null");
			put(boolean.class," char(1) null");
			put(UFBoolean.class," char(1) null");
			put(UFDate.class," char(10) null");
			put(UFDateTime.class," char(19) null");
			put(UFLiteralDate.class," char(10) null");
			put(double.class," decimal(16,4) null");
			put(Double.class," decimal(16,4) null");
			put(UFDouble.class," decimal(16,4) null");
		}
	};
	/**
	 * 根据Java类型获取SQL类型
	 */
	private static final HashMap<Class,Integer> hashFieldType = new HashMap<Class,Integer>(){
		{
			// Gives the JDBC type used to bind null values in insertValues; types not listed are
			// bound as VARCHAR.
			put(String.class,Types.VARCHAR);
			put(int.class,Types.INTEGER);
			put(Integer.class,Types.INTEGER);
			put(boolean.class,Types.CHAR);
			put(UFBoolean.class,Types.CHAR);
			put(UFDate.class,Types.CHAR);
			put(UFDateTime.class,Types.CHAR);
			put(UFLiteralDate.class,Types.CHAR);
			put(double.class,Types.DECIMAL);
			put(Double.class,Types.DECIMAL);
			put(UFDouble.class,Types.DECIMAL);
		}
	};
	/**
	 * 临时表字段
	 */
	private static final String strTempTableColumn = "in_pk varchar(200) not null,showorder smallint null,ts char(19) null,dr smallint null";
	/**
	 * 临时表字段名前缀
	 */
	private static final String strTempTableName = "hr_temptable_";
	
	/**
	 * 启用临时表的临界点，默认200
	 */
	private int iCount = 200;
	/**
	 * 被创建的临时表的名称
	 */
	private final List<String> listTableNames = new ArrayList<String>();
	/**
	 * One TempTable instance serves every table this creator makes.
	 */
	private final TempTable tempTable = new TempTable();

	public void clear() throws BusinessException {
	}
	
	/**
	 * Called with a null data source by insertPks and insertValues; each caller releases the
	 * manager in its finally block.
	 */
	protected PersistenceManager createPersistenceManager(String strDataSource) throws DbException {
		PersistenceManager manager = PersistenceManager.getInstance(strDataSource);
		manager.setMaxRows(100000);
		manager.setAddTimeStamp(true);
		return manager;
	}
	
	/**
	 * 创建临时表.
	 * 
	 * @return 临时表表名.
	 * @throws BusinessException 创建临时表失败将抛出此异常.
	 */
	public String createTempTable() throws BusinessException {
		// The default columns include showorder, so a table made here can take both ordered and
		// unordered inserts.
		return createTempTable(createTempTableName(strTempTableName), strTempTableColumn,"in_pk");
	}

	/**
	 * 创建临时表.
	 * 
	 * @param strPks
	 *            主键值.
	 * @return 临时表表名.
	 * @throws BusinessException 创建临时表失败将抛出此异常.
	 */
	public String createTempTable(String... strPks)
			throws BusinessException {
		// This column list has no showorder, so only unordered inserts fit it.
		String strTempTable=createTempTable(createTempTableName(strTempTableName), "in_pk varchar(200) not null,ts char(19) null,dr smallint null","in_pk");
		insertPks(strTempTable,"in_pk",false,strPks);
		return strTempTable;
	}

	/**
	 * 创建临时表.
	 * 
	 * @param strTableName 临时表表名. 
	 * @param strPks
	 *            主键值.
	 * @return 临时表表名.
	 * @throws BusinessException 创建临时表失败将抛出此异常.
	 */
	public String createTempTable(String strTableName,String... strPks) throws BusinessException {
		// Uses the caller's name with the default columns, then fills in_pk.
		createTempTable(strTableName, strTempTableColumn,"in_pk");
		insertPks(strTableName,"in_pk",false,strPks);
		return strTableName;
	}
	
	/**
	 * 创建临时表.
	 * 
	 * @param strTableName 临时表表名. 
	 * @param strColumn 临时表的列.
	 * @return 临时表表名.
	 * @throws BusinessException 创建临时表失败将抛出此异常.
	 */
	public String createTempTable(String strTableName,String strColumn,String strIndexColumn) 
			throws BusinessException {
		PubEnv.checkRunOnServer();
		
		Connection connection = null;
		try {
			connection = ConnectionFactory.getConnection();
			// The name returned by TempTable replaces the requested one, and that returned name is
			// what gets recorded and returned.
			strTableName = tempTable.createTempTable(connection, strTableName, strColumn, new String[]{strIndexColumn});
		} catch (SQLException ex) {
			// One retry after a failure, on the same connection if one was obtained; when the retry
			// fails too, the first error is logged and the second thrown.
			try {
				if (connection == null) {
					connection = ConnectionFactory.getConnection();
				}
				strTableName = tempTable.createTempTable(connection, strTableName, strColumn, new String[]{strIndexColumn});
			} catch (SQLException ex2) {
				Logger.error(ex.getMessage(), ex);
				throw new BusinessException(ex2.getMessage(), ex2);
			}
			
			Logger.error(ex.getMessage(), ex);

		} finally {
			// The connection is closed whether creation succeeded first time, succeeded on retry
			// or failed.
			DBUtil.closeConnection(connection);
		}
		
		// Every created name is kept in listTableNames.
		listTableNames.add(strTableName);
		
		return strTableName;
	}

	/**
	 * 创建临时表.
	 * 
	 * @param strTableName 临时表表名. 
	 * @param strFields 临时表的字段.
	 * @param strAttrs 临时表的字段映射VO值.
	 * @param superVOs
	 * @return 临时表表名.
	 * @throws BusinessException 创建临时表失败将抛出此异常.
	 */
	public String createTempTable(String strTableName,String[] strFields,String[] strAttrs,SuperVO... superVOs) 
			throws BusinessException {
		
		// Nothing is created when any array is empty or the field and attribute counts differ.
		if(ArrayUtils.isEmpty(strFields)||ArrayUtils.isEmpty(strAttrs)||ArrayUtils.isEmpty(superVOs)||strFields.length!=strAttrs.length){
			return null;
		}
		
		// ts and dr are appended as both field and attribute when missing, so the VO must have
		// getters for them. These appended names exist only in this method's local arrays.
		if(!ArrayUtils.contains(strFields, "ts")){
			strFields = (String[])ArrayUtils.add(strFields, "ts");
			strAttrs = (String[])ArrayUtils.add(strAttrs, "ts");
		}
		if(!ArrayUtils.contains(strFields, "dr")){
			strFields = (String[])ArrayUtils.add(strFields, "dr");
			strAttrs = (String[])ArrayUtils.add(strAttrs, "dr");
		}
		
		// Column types are taken from the first VO's getters only.
		SuperVO superVO=superVOs[0];
		
		String strCreateFieldSQL="";
		
		// If, say, code, ts and dr have getters returning String, UFDateTime and Integer, the text
		// becomes "code varchar(200) null,ts char(19) null,dr smallint null,".
		for(int i=0;i<strFields.length;i++){
			Method method = BeanHelper.getGetMethod(superVO, strAttrs[i]);
			Class<?> returnType = method.getReturnType();
			
			String strSQLTmp = hashFieldSQL.get(returnType);
			if (strSQLTmp == null) {
				strSQLTmp = " varchar(200) null";
			}
			
			strCreateFieldSQL+=strFields[i]+strSQLTmp+",";
		}
		
		//去掉最后1个逗号
		strCreateFieldSQL=strCreateFieldSQL.substring(0, strCreateFieldSQL.length()-1);
		
		// An empty or null name gets a generated one.
		String strCreateTableName=StringUtils.isEmpty(strTableName) ? createTempTableName(strTempTableName) : strTableName;
		
		return createTempTable(strCreateTableName, strCreateFieldSQL,null);
	}
	
	/**
	 * The counter value read before the increment is used in the name. The first call in an
	 * invocation gives "hr_temptable_0", the next gives "hr_temptable_1", and a new call id starts
	 * again at 0.
	 */
	protected String createTempTableName(String strPreTableName) {
		ICache cache = CacheManager.getInstance().getCache(
				new CacheConfig(getClass().getName(), false, -1L, 10000, 2, 0));
		String strCallId = InvocationInfoProxy.getInstance().getCallId();
		Integer iTempTableCounter = (Integer) cache.get(strCallId);
		
		if (iTempTableCounter == null) {
			iTempTableCounter = 0;
		}
		
		cache.put(strCallId, iTempTableCounter + 1);
		
		Logger.error(MessageFormat.format(
				"nc.uap.utils.InSQLCreator.createTempTableName():strPreTableName->{0},strCallId->{1},iTempTableCounter->{2}",
				strPreTableName,strCallId,iTempTableCounter));
		
		return strPreTableName + iTempTableCounter;
	}

	/**
	 * @return iCount
	 */
	public int getCount() {
		return iCount;
	}

	/**
	 * 获取in的sql字符串，数量达到临界点时采用临时表方式。
	 * @param strPks
	 *            主键值
	 * @return 逗号分隔的in字符串或查询临时表的语句.
	 * @throws BusinessException 临时表操作异常.
	 */
	public String getInSQL(String... strPks) throws BusinessException {
		return getInSQL(strPks, false);
	}
	
	/**
	 * 获取in的sql字符串，数量达到临界点时采用临时表方式。
	 * @param strPks
	 * @param blNeedTrim
	 * @return
	 * @throws BusinessException
	 */
	public String getInSQL(String[] strPks, boolean blNeedTrim) throws BusinessException {
		if (ArrayUtils.isEmpty(strPks)) {
			return null;
		} 
		
		// The comparison is strict. With the default of 200, 199 keys are inlined while 200 go
		// through a temporary table.
		if(strPks.length<iCount){
			return SQLHelper.joinToInSql(strPks, -1);
		}
		
		String strTableName=createTempTable();
		insertPks(strTableName,"in_pk",false,strPks);
		
		// 需要时对in_pk做rtrim
		String strInSQL="select " + (blNeedTrim ? "rtrim({0})" : "{0}") + " from {1}";
		// With blNeedTrim true and table hr_temptable_0, the result is "select rtrim(in_pk) from
		// hr_temptable_0".
		strInSQL=MessageFormat.format(strInSQL,"in_pk",strTableName);
		
		return strInSQL;
	}

	public String getInSQL(SuperVO[] superVOs,String strPkFieldName) throws BusinessException {
		
		if (superVOs == null || superVOs.length == 0 || strPkFieldName == null || 
				strPkFieldName.trim().length() == 0) {
			return null;
		}
		
		// The same threshold applies to the number of VOs.
		if(superVOs.length<iCount){
			return SQLHelper.joinToString(superVOs, strPkFieldName);
		}
		
		String[] strPks=new String[superVOs.length];
		for(int i=0;i<superVOs.length;i++){
			// The key attribute is cast to String, so a non-String value raises
			// ClassCastException. The rows then go through getInSQL without rtrim.
			strPks[i]=(String)superVOs[i].getAttributeValue(strPkFieldName);
		}
		
		return getInSQL(strPks);
	}

	/**
	 * 通过sql创建IN包含的临时表.
	 * 
	 * @param strSelectSQL
	 *            完整select的时候，请用in_pk别名，如select aa.pk_xx in_pk
	 *            from table aa
	 * @return in语句.
	 * @throws BusinessException
	 *             创建临时表失败将抛出此异常.
	 */
	public String getInSQLBySelect(String strSelectSQL) throws BusinessException {
		// The table is created before the insert. The given SELECT is appended after the in_pk
		// column list, so it must yield exactly one column that fits in_pk.
		String strTableName = createTempTable();
		PreparedStatement ps = null;
		Connection connection = null;
		try {
			connection = ConnectionFactory.getConnection();
			ps = connection.prepareStatement("insert into " + strTableName
					+ " (" + "in_pk" + ") " + strSelectSQL);
			ps.execute();
		} catch (SQLException ex) {
			throw new BusinessException(ex.getMessage(), ex);
		} finally {
			DBUtil.closeStmt(ps);
			DBUtil.closeConnection(connection);
		}
		
		return "select " + "in_pk" + " from " + strTableName;
	}
	
	/**
	 * Returns the table name itself, not a select. Each row carries showorder equal to its key's
	 * index in strPks, so callers can order by that column. The count is put back to its prior
	 * value afterwards.
	 */
	public String getInSQLOrdered(String... strPks) throws BusinessException {
		final int iOldCount = getCount();
		//排序要求order by，必须使用临时表。
		setCount(0);
		
		String strTableName = createTempTable(createTempTableName(strTempTableName),
				strTempTableColumn,"in_pk");
		insertPks(strTableName, "in_pk", true, strPks);
		
		setCount(iOldCount);
		
		return strTableName;
	}

	protected void insertPks(String strTableName,String strPkColumn,boolean blOrdered,String... strPks) throws BusinessException {
		if(ArrayUtils.isEmpty(strPks)) {
			return;
		}
		
		String strSQL=null;
		// Ordered mode also writes the key's position into showorder.
		if(blOrdered) {
			strSQL="insert into {0}({1},{2}) values(?,?)";
			strSQL=MessageFormat.format(strSQL, strTableName,strPkColumn,"showorder");
		} else {
			strSQL="insert into {0}({1}) values(?)";
			strSQL=MessageFormat.format(strSQL, strTableName,strPkColumn);
		}
		
		List<SQLParameter> listPara=new ArrayList<SQLParameter>();
		SQLParameter paras=null;
		for(int i=0;i<strPks.length;i++) {
			// Null or empty keys are skipped, but in ordered mode i still counts them. For
			// example, {"a","","b"} gives rows (a,0) and (b,2).
			if(StringUtils.isEmpty(strPks[i])){
				continue;
			}
			
			paras=new SQLParameter();
			// Each key is bound as it is; a bound value needs no SQL escaping.
			paras.addParam(strPks[i]);
			if(blOrdered){
				paras.addParam(i);
			}
			listPara.add(paras);
		}
		
		PersistenceManager manager = null;
		try {
			manager = createPersistenceManager(null);
			JdbcSession session = manager.getJdbcSession();
			// All rows go in one batch on a single session.
			session.addBatch(strSQL, listPara.toArray(new SQLParameter[0]));
			session.executeBatch();
		} catch (DbException ex) {
			throw new BusinessException(ex.getMessage(), ex);
		} finally {
			if (manager != null) {
				manager.release();
			}
		}
	}
	
	/**
	 * 插入超级vo的属性到临时表中.
	 * 
	 * @param strTableName 临时表表名.
	 * @param strFields 临时表字段.
	 * @param strAttrs vo中的属性.
	 * @param superVOs
	 * @return 临时表表名.
	 * @throws BusinessException 临时表操作异常.
	 */
	public String insertValues(String strTableName,String[] strFields,String[] strAttrs,SuperVO... superVOs) throws BusinessException {
		
		if(ArrayUtils.isEmpty(strFields)||ArrayUtils.isEmpty(strAttrs)||ArrayUtils.isEmpty(superVOs)||strFields.length!=strAttrs.length){
			return null;
		}
		// The table gets ts and dr added, but strFields and strAttrs here are still the caller's
		// arrays, so the insert below covers only the caller's fields.
		strTableName = createTempTable(strTableName,strFields,strAttrs,superVOs);
		
		String strFieldSQL="";
		String strValueSQL="";
		for(int i=0;i<strFields.length;i++){
			strFieldSQL+=(","+strFields[i]);
			strValueSQL+=(",?");
		}
		String strSQL="insert into {0}({1}) values({2})";
		// Fields {"code","name"} on table T give "insert into T(code,name) values(?,?)".
		strSQL=MessageFormat.format(strSQL, strTableName, strFieldSQL.substring(1), strValueSQL.substring(1));
		
		//缓存属性类型
		Map<String, Integer> hashAttrType = new HashMap<String,Integer>();
		// Null-value types are looked up once per attribute from the first VO, not once per row.
		for(String strAttr:strAttrs){
			Method method = BeanHelper.getGetMethod(superVOs[0], strAttr);
			Class<?> returnType = method.getReturnType();
			
			Integer iType=hashFieldType.get(returnType);
			hashAttrType.put(strAttr, iType);
		}
		
		SQLParameter[] paras=new SQLParameter[superVOs.length];
		for(int i=0;i<superVOs.length;i++){
			paras[i]=new SQLParameter();
			for(String strAttr:strAttrs){
				Object attrValue = superVOs[i].getAttributeValue(strAttr);
				if(attrValue==null){
					//空值按属性类型传入，未知类型按VARCHAR
					Integer type = hashAttrType.get(strAttr);
					paras[i].addNullParam(type==null ? Types.VARCHAR : type);
				} else if (attrValue instanceof Collection) {
					paras[i].addParam(superVOs[i].getAttributeValue(strAttr).toString());
				} else {
					paras[i].addParam(superVOs[i].getAttributeValue(strAttr));
				}
			}
		}
		
		PersistenceManager manager = null;
		try {
			manager = createPersistenceManager(null);
			JdbcSession session = manager.getJdbcSession();
			// Every VO becomes one parameter set in a single batch.
			session.addBatch(strSQL, paras);
			session.executeBatch();
		} catch (DbException ex) {
			throw new BusinessException(ex.getMessage(), ex);
		} finally {
			if (manager != null) {
				manager.release();
			}
		}
		
		return strTableName;
	}
	
	/**
	 * @param iCount 要设置的 iCount
	 */
	public void setCount(int iCount) {
		// A value of 0 or less makes every non-empty getInSQL call use a temporary table, since no
		// length is below it.
		this.iCount = iCount;
	}
	
}
