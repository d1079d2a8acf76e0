-- Schema of the platform stand-ins' database. ConnectionFactory runs this file once per JVM and
-- URL, when the first connection is made, in the schema named after the database user (as on the
-- databases where the code looks tables up by user name). Every statement must be re-runnable:
-- "create table if not exists", "create or replace view", "create alias if not exists".
-- OTHER AREAS: append your own block at the end, headed by a comment naming your area, with the
-- plainest columns your callers need. Column names in lower case, unquoted; H2 keywords (value, key,
-- user, ...) cannot be column names unless db.url lists them in NON_KEYWORDS.

-- ===== Database core (issue 3): H2 counterparts of SQL Server objects the code's SQL names =====
-- exec sp_rename 'old','new': renames a table.
create alias if not exists sp_rename as $$
void rename(java.sql.Connection con, String oldName, String newName) throws java.sql.SQLException {
	try (java.sql.Statement stmt = con.createStatement()) {
		stmt.execute("alter table " + oldName + " rename to " + newName);
	}
}
$$;
-- sysobjects: the current schema's tables (U), views (V), constraints (PK, UQ, F, C) and indexes (I).
-- H2 keeps column defaults without a constraint name, so no default constraint (D) ever shows.
create or replace view sysobjects as
	select table_name as name, case table_type when 'VIEW' then 'V' else 'U' end as type, cast(null as varchar) as parent
	from information_schema.tables where table_schema = current_schema
	union all
	select constraint_name, case constraint_type when 'PRIMARY KEY' then 'PK' when 'UNIQUE' then 'UQ'
		when 'FOREIGN KEY' then 'F' else 'C' end, table_name
	from information_schema.table_constraints where constraint_schema = current_schema
	union all
	select index_name, 'I', table_name from information_schema.indexes where index_schema = current_schema;

-- ===== Session services (issue 3): users, groups/corps, orgs, modules, currencies =====
-- sm_user: users (nc.vo.sm.UserVO); isca 'Y'/'N'.
create table if not exists sm_user (cuserid varchar(20) not null primary key, user_code varchar(50),
	user_name varchar(200), isca char(1));
-- bd_corp: corps (nc.vo.org.CorpVO); innercode is the hierarchy path, a parent's a prefix of its children's.
create table if not exists bd_corp (pk_corp varchar(20) not null primary key, code varchar(50), name varchar(200),
	innercode varchar(200));
-- org_orgs: organisations (nc.vo.org.OrgVO); pk_currtype is the org's local currency (bd_currtype).
create table if not exists org_orgs (pk_org varchar(20) not null primary key, code varchar(50), name varchar(200),
	pk_group varchar(20), pk_currtype varchar(20));
-- bd_currtype: currencies; currdigit is the number of decimal digits.
create table if not exists bd_currtype (pk_currtype varchar(20) not null primary key, code varchar(20),
	name varchar(200), currdigit int);
-- dap_dapsystem: modules installed in the account (nc.bs.sm.data.DBInstalledModule: code = moduleid).
create table if not exists dap_dapsystem (moduleid varchar(50) not null primary key, systypename varchar(200));
-- sm_createcorp: modules started for an org (funccode = dap_dapsystem.moduleid).
create table if not exists sm_createcorp (pk_org varchar(20) not null, funccode varchar(50) not null,
	primary key (pk_org, funccode));

-- ===== Metadata (issue 3; read by nc.md.MDBaseQueryFacade, deleted by IPublishService) =====
-- md_component: a metadata component.            id, name, displayname
-- md_class: a bean or enum of a component.        id, componentid -> md_component.id, name, displayname,
--           fullclassname (the VO class), classtype 'bean' or 'enum', tablename (a bean's table), keyattribute
-- md_property: an attribute of a class.           id, classid -> md_class.id, name, displayname,
--           datatype: a primitive type name (String, Integer, UFDouble, UFBoolean, UFDate, ...) or the id of the
--           md_class it refers to (an enum or a bean), attrsequence (display order)
-- md_enumvalue: a value of an enum class.         enumid -> md_class.id (classtype 'enum'), enumvalue, name, enumsequence
create table if not exists md_component (id varchar(50) not null primary key, name varchar(100),
	displayname varchar(200));
create table if not exists md_class (id varchar(50) not null primary key, componentid varchar(50), name varchar(100),
	displayname varchar(200), fullclassname varchar(200), classtype varchar(10), tablename varchar(100),
	keyattribute varchar(100));
create table if not exists md_property (id varchar(50) not null primary key, classid varchar(50) not null,
	name varchar(100), displayname varchar(200), datatype varchar(100), attrsequence int);
create table if not exists md_enumvalue (enumid varchar(50) not null, enumvalue varchar(50) not null, name varchar(200),
	enumsequence int, primary key (enumid, enumvalue));

-- ===== Query templates (issues 4-5) =====
-- md_property.iscollection 'Y': the attribute holds many of its datatype (nc.md.util.MDUtil.isCollectionType).
alter table md_property add column if not exists iscollection char(1);
-- qt_template: a query template (nc.vo.pub.query.QueryTempletVO, attributes named as the columns), found by id
-- or by funnode + nodekey. metaclass: the md_class bean of a metadata template (ismetadata); fixquerytree: its
-- fixed conditions as a serialized nc.ui.querytemplate.querytree.QueryTree, if any.
create table if not exists qt_template (pk_query_templet varchar(50) not null primary key, funnode varchar(50),
	nodekey varchar(50), metaclass varchar(50), ismetadata boolean default false, fixquerytree varbinary,
	ts char(19) default formatdatetime(current_timestamp, 'yyyy-MM-dd HH:mm:ss'));
-- qt_condition: a condition of a template (nc.vo.pub.query.QueryConditionVO). data_type: the type code the code
-- reads (e.g. 0 text, 1 integer and 2 decimal unquoted in SQL, 3 date, 4 boolean, 5 reference, 6 combo);
-- opera_code: operator codes separated by '@' (blank: all); default_value: comma separated, or a system function
-- such as #day(0)#; consult_code: the combo or reference description; return_type 0 code, 1 name, 2 key of a
-- reference; disp_type 0 shows codes; limits: most conditions on the field one editor takes (blank: no limit);
-- resid: resource id of the name; if_immobility: fixed; if_must: required; is_condition false: logical only.
create table if not exists qt_condition (pk_query_condition varchar(50) not null primary key,
	pk_templet varchar(50) not null, field_code varchar(100), field_name varchar(200), table_name varchar(100),
	data_type int default 0, opera_code varchar(200), default_value varchar(200), consult_code varchar(200),
	return_type int default 2, disp_type int default 1, disp_sequence int default 0, limits int, resid varchar(50),
	if_used boolean default true, if_must boolean default false, if_immobility boolean default false,
	if_default boolean default false, if_order boolean default false, is_condition boolean default true,
	if_notmdcondition boolean default false);
-- userdef_item: the name an org gives a bean's user-defined attribute (nc.vo.bd.userdefrule.UserdefitemVO).
create table if not exists userdef_item (beanid varchar(50) not null, propertyname varchar(100) not null,
	pk_org varchar(20) not null, showname varchar(200), primary key (beanid, propertyname, pk_org));
