/*
 * Holds SQL text as public static string constants for role-based permission lookups: which
 * organisations, rule rows, apps and buttons a user can reach through roles, groups and tenants.
 * Most queries are built by concatenating shared fragments, such as the valid-role EXISTS clause
 * (a sm_user_role row with enabledate at or before now and disabledate empty or later) and the
 * enabled-app condition. Java runs these static initializers in declaration order, so each
 * fragment must be declared above any constant that uses it. Names in braces ending in "?" stay in
 * the text for the caller to replace; nothing here fills them. The temp-table constants are meant
 * to run in order: DELETE_TEMP, then INSERT_TEMP, then queries that embed SELECT_TEMP.
 */
package fendetor.pubitf.baseapp.apprbac.util;

/**
 * The class has no methods and no instance state. Several fragments refer to an outer alias they
 * do not declare, such as sm_subject_org, pf or aa, so they only parse inside a query that defines
 * that alias. The check isnull(cast(disabledate as char),'~')='~' counts a role as never disabled.
 * For a null disabledate, the cast yields null, isnull turns it into '~', and the role passes.
 * Most fields are not final, so reassigning one later leaves earlier concatenations unchanged.
 */
public class RbacSqlUtils4NCC {

    /**
     * 权限计算的基本条件：用户对应的有效角色关联数据
     */
    public static String VALID_ROLEBYUSER_SQL = "(select 1 from sm_user_role ur where sm_subject_org.subjectid = ur.pk_role and cuserid = {cuserid?} and enabledate<={nowtime?} and (isnull(cast(disabledate as char),'~')='~' or disabledate>{nowtime?}))";

    /**
     * 查询当前用户在哪些组织有有效角色的组织主键Sql,不递归，特殊场景使用
     */
    public static String QUERY_ALLORGPKS_USERPERM_SQL = "select distinct sm_subject_org.pk_org from sm_subject_org sm_subject_org where exists " + VALID_ROLEBYUSER_SQL + " and sm_subject_org.pk_group = {pk_group?} and isnull(sm_subject_org.isrule,'N') <> 'Y'";

    /**
     * 特殊场景查用户时，添加组织字典表的查询条件，实际只用来递归出树
     */
    public static String QUERY_ALLORGPKS_USERPERM_SQLWITHCOND = "select distinct sm_subject_org.pk_org from sm_subject_org sm_subject_org ,org_orgs org where exists " + VALID_ROLEBYUSER_SQL + " and sm_subject_org.pk_group = {pk_group?} and isnull(sm_subject_org.isrule,'N') <> 'Y' and sm_subject_org.pk_org = org.pk_org ";

    /**
     * 查询有有功能权限的角色
     */
    public static String ROLE_WITHAPPPERM_SQL = "select distinct funcperm.subjectid from sm_perm_func funcperm where exists(select 1 from sm_resp_app respapp, sm_appregister app where respapp.pk_responsibility=funcperm.ruleid and respapp.pk_app=app.pk_appregister and app.code={appcode?})";

    /**
     * 根据应用权限，查找出有应用权限信息的角色SQL 带集团
     */
    public static String ROLE_WITHAPPPERM_GROUP_SQL = "select distinct funcperm.subjectid from sm_perm_func funcperm where exists(select 1 from sm_resp_app respapp, sm_appregister app where respapp.pk_responsibility=funcperm.ruleid and respapp.pk_app=app.pk_appregister and app.code={appcode?} and funcperm.pk_group={pk_group?})";

    /**
     * 查询当前用户拥有有效角色的关联权限SQL
     */
    public static String VALID_ROLEWITHAPPCODE_SQL = " select /*+ no_merge(t) leading(t)  */  pk_role" +
            " from sm_user_role,  ( " + ROLE_WITHAPPPERM_GROUP_SQL + " ) t " +
            " where cuserid = {cuserid?} and enabledate<={nowtime?} and (isnull(cast(disabledate as char),'~')='~' or disabledate>{nowtime?}) and t.subjectid=sm_user_role.pk_role";

    //临时表名
    public static String USER_APPPERM_TEMPTABLENAME = "temp_userperm";

    //清空临时表SQL
    public static String DELETE_TEMP = "delete from " + USER_APPPERM_TEMPTABLENAME;

    //插入临时表SQL
    public static String INSERT_TEMP = "insert into " + USER_APPPERM_TEMPTABLENAME + VALID_ROLEWITHAPPCODE_SQL;

    //查询权限节点sql 临时表中查询
    public static String SELECT_TEMP = "select 1 from " + USER_APPPERM_TEMPTABLENAME + " temp where sm_subject_org.subjectid = temp.pk_role";

    /**
     * 查询具备入参应用的，用户有权限的业务单元顺序表SQL
     */
    public static String QUERY_PKORGSWITHAPP_USERPERM_SQL = "select distinct sm_subject_org.pk_org from org_orgs org,sm_subject_org sm_subject_org where org.pk_org = sm_subject_org.pk_org  and exists  (" + SELECT_TEMP + ") and (sm_subject_org.isrule <> 'Y' or sm_subject_org.isrule is null)";

    /**
     * 查询当前用户在哪些组织有有效角色的规则列表
     */
    public static String QUERY_ALLORGRULES_USERPERM_SQL = "select sm_subject_org.subjectid, sm_subject_org.pk_org, sm_subject_org.isrule, sm_subject_org.pk_subject_org, sm_subject_org.rulepar from sm_subject_org sm_subject_org where exists " + VALID_ROLEBYUSER_SQL + " and sm_subject_org.pk_group = {pk_group?} and sm_subject_org.isrule = 'Y'";

    /**
     * 查询具备入参应用的，用户有权限的业务单元规则表SQL
     */
    public static String QUERY_PKORGRULESWITHAPP_USERPERM_SQL = "select sm_subject_org.subjectid,sm_subject_org.pk_org,sm_subject_org.isrule, sm_subject_org.pk_subject_org, sm_subject_org.rulepar" +
            " from sm_subject_org sm_subject_org where exists  (" + SELECT_TEMP + ") and sm_subject_org.isrule = 'Y'";


    /* 动态权限节点查询sql--start */

    /**
     * 根据应用权限，查找出有应用权限信息的角色SQL
     */
    public static String VALID_ROLEBYUSER_SQL_4PF = "(select 1 from sm_user_role ur where pf.subjectid = ur.pk_role and cuserid = {cuserid?} and enabledate<={nowtime?} and (isnull(cast(disabledate as char),'~')='~' or disabledate>{nowtime?}))";

    /**
     * 根据应用权限，查找出有应用权限信息的角色SQL
     */
    public static String VALID_ROLEBYUSER_SQL_4LOGIN = "(select 1 from sm_user_role ur where pf.subjectid = ur.pk_role and cuserid = {cuserid?} and enabledate<={nowtime?} and (isnull(cast(disabledate as char),'~')='~' or disabledate>{nowtime?}))";

    /**
     * 应用可用sql条件
     */
    public static String APPENABLESQLCONDITION = " app.isenable = 'Y' and (isnull(app.pk_group,'~') = '~' or app.pk_group = {pk_group?}) ";

    /**
     * 查找当前用户授权码，管理员账户放到查询后，也有有权限的应用。
     */
    public static String QUERY_PERM_APPPK_SQL = "select distinct ra.pk_app  from sm_resp_app ra, sm_perm_func pf, sm_appregister app "
            + " where ra.pk_responsibility = pf.ruleid  and app.pk_appregister = ra.pk_app  and exists " + VALID_ROLEBYUSER_SQL_4LOGIN + " and "
            + APPENABLESQLCONDITION + " and pf.pk_group = {pk_group?} and app.own_module in (select funccode from sm_createcorp where pk_org={pk_group?})";

    /**
     * Returns distinct pk_app values for apps whose responsibility (pf.ruleid) is granted to a
     * role the user holds validly in the given group. The role-validity test is written inline
     * rather than concatenated from VALID_ROLEBYUSER_SQL_4LOGIN, so editing that fragment does not
     * change this query. Unlike QUERY_PERM_APPPK_SQL, it does not join sm_appregister, so no
     * enabled-app, group-visibility or own_module filter applies. Disabled or module-excluded apps
     * can therefore appear in the result.
     */
    public static String QUERY_PERM_APPCODE_SQL1 = "SELECT distinct pk_app  FROM sm_resp_app ra, sm_perm_func pf WHERE ra.pk_responsibility = pf.ruleid AND   " +
            "EXISTS (select 1 from sm_user_role ur where pf.subjectid = ur.pk_role and cuserid = {cuserid?} and enabledate<={nowtime?} and (isnull(cast(disabledate as char),'~')='~' or disabledate>{nowtime?} )) and pf.pk_group = {pk_group?}";
    /**
     * 查找当前用户授权码，管理员账户放到查询后，也有有权限的应用。在页面登陆时，使用通用能力查询使用。
     */
    public static String QUERY_PERM_APPCODE_SQL = "SELECT app.code FROM sm_appregister app WHERE EXISTS ( " +
            "SELECT 1 FROM sm_resp_app ra, sm_perm_func pf WHERE ra.pk_responsibility = pf.ruleid AND app.pk_appregister = ra.pk_app AND EXISTS " + VALID_ROLEBYUSER_SQL_4LOGIN + " and pf.pk_group = {pk_group?} ) and "
            + APPENABLESQLCONDITION + " and app.own_module in (select funccode from sm_createcorp where pk_org={pk_group?})";

    /**
     * 查找当前用户授权码
     */
    @Deprecated
    public static String QUERY_PERM_APPCODE_SQL_OLD = "select distinct app.code  from sm_resp_app ra, sm_perm_func pf, sm_appregister app "
            + " where ra.pk_responsibility = pf.ruleid  and app.pk_appregister = ra.pk_app  and exists " + VALID_ROLEBYUSER_SQL_4LOGIN + " and "
            + APPENABLESQLCONDITION + " and pf.pk_group = {pk_group?} and app.own_module in (select funccode from sm_createcorp where pk_org={pk_group?})";

    /**
     * 根据用户主键查询应用信息
     */
    public static String USERHAS_PERM_APPINFO_SQL = "select distinct ra.pk_app  from sm_resp_app ra, sm_perm_func pf, sm_appregister app "
            + " where app.code = {appcode?}  and ra.pk_responsibility = pf.ruleid and app.pk_appregister = ra.pk_app  and exists " + VALID_ROLEBYUSER_SQL_4PF + " and "
            + APPENABLESQLCONDITION + " and pf.pk_group = {pk_group?} and app.own_module in (select funccode from sm_createcorp where pk_org={pk_group?})";

    /**
     * 查找管理员当前用户的授权应用
     */
    public final static String QUERY_ADMINAPPPK_SQL = "select distinct app.pk_appregister  from sm_gm_app ga ,sm_appregister app,sm_createcorp ct,org_uagroup ug " +
            " where ga.appcode = app.code  and ct.funccode = app.own_module  and ct.pk_org = ug.pk_group  and " + APPENABLESQLCONDITION
            + " and ug.cuserid = {cuserid?}  and ug.pk_group = {pk_group?}";

    /**
     * 查询管理员当前用户的授权应用编码 恢复旧的应用菜单查询策略，主要是集团管理员也查询授权节点后，在交集中取有权限的应用
     */
    public final static String QUERY_ADMINAPPCODE_SQL = "select distinct ga.appcode  from sm_gm_app ga ,sm_appregister app,sm_createcorp ct,org_uagroup ug " +
            " where ga.appcode = app.code  and ct.funccode = app.own_module  and ct.pk_org = ug.pk_group  and " + APPENABLESQLCONDITION
            + " and ug.cuserid = {cuserid?}  and ug.pk_group = {pk_group?}";

    /**
     * 根据用户主键查询应用信息 恢复旧的应用菜单查询策略，主要是集团管理员也查询授权节点后，在交集中取有权限的应用
     */
    public final static String ADMINUSERHAS_PERM_APPINFO_SQL = "select distinct ga.appcode  from sm_gm_app ga ,sm_appregister app,sm_createcorp ct,org_uagroup ug " +
            " where ga.appcode = {appcode?}  and ga.appcode = app.code and "
            + "ct.funccode = app.own_module  and ct.pk_org = ug.pk_group  and " + APPENABLESQLCONDITION + " and ug.cuserid = {cuserid?}  and ug.pk_group = {pk_group?}";
    /**
     * 查找管理员可用应用 恢复旧的应用菜单查询策略，主要是集团管理员也查询授权节点后，在交集中取有权限的应用
     */
    public final static String QUERY_GROUPADMIN_APPNODE_SQL = "select ga.appcode from sm_gm_app ga ,sm_appregister app where ga.appcode = app.code and app.isEnable = 'Y'";

    /*
     * 应用精灵逻辑变更 需要用户查询到应用对应的 被复制的应用编码
     */
    public static String USERHAS_PERM_COPYAPPINFO_SQL = "select distinct app.code  from sm_resp_app ra, sm_perm_func pf, sm_appregister app "
            + " where app.code in(select code from sm_appregister where source_app_code = {appcode?} and isenable = 'Y') "
            + "  and ra.pk_responsibility = pf.ruleid and app.pk_appregister = ra.pk_app  and exists " + VALID_ROLEBYUSER_SQL_4PF + " and "
            + APPENABLESQLCONDITION + " and pf.pk_group = {pk_group?} and app.own_module in (select funccode from sm_createcorp where pk_org={pk_group?})";

    /**
     * 查询有应用授权信息
     */
    public static String QUERY_AUTHAPPPERM_BYROLE = "select distinct aa.app_code from sm_admin_app aa, sm_appregister app "
            + " where aa.admin_role_id = {pk_role?}  and aa.app_code = app.code and app.isEnable = 'Y'";

    /**
     * 授权角色中用户对应关系
     */
    public static String VALID_ROLEBYUSER_SQL_4AA = "(select 1 from sm_user_role ur where aa.admin_role_id = ur.pk_role and cuserid = {cuserid?} and enabledate<={nowtime?} and (isnull(cast(disabledate as char),'~')='~' or disabledate>{nowtime?}))";

    /**
     * Returns distinct app codes from sm_admin_app whose admin_role_id is a role the user
     * currently holds. VALID_ROLEBYUSER_SQL_4AA correlates on alias aa, which is why the outer
     * query must name sm_admin_app "aa". The app must also be enabled, either shared (pk_group
     * null or '~') or owned by the group, and its own_module must be listed in sm_createcorp for
     * that group. After concatenation, {pk_group?} appears twice and {nowtime?} twice, so the
     * caller must replace every occurrence, not just the first.
     */
    public static String QUERY_AUTHAPPPERM_BYUSER = "select distinct aa.app_code  from sm_admin_app aa, sm_appregister app "
            + " where exists " + VALID_ROLEBYUSER_SQL_4AA + " and aa.app_code = app.code and " + APPENABLESQLCONDITION
            + " and app.own_module in (select funccode from sm_createcorp where pk_org={pk_group?})";

    /**
     * 当前系统集团对应的应用（管理员用户查询使用）
     */
    public static String QUERY_ADMINUSERAUTHAPPPERM = "select distinct app.code " + " from sm_appregister app " + " where " + APPENABLESQLCONDITION + " and app.own_module in (select funccode from sm_createcorp where pk_org={pk_group?})";

    /**
     * 根据应用权限，查找出有应用权限信息的角色SQL,多个组织下的角色
     */
    public final static String QUERYPKROLES_WITHORGPERMISSION_SQL = "select distinct subjectid from sm_subject_org where pk_org= {pk_org?} and subjectid in (select pk_role from sm_role) and subjectid in (" + ROLE_WITHAPPPERM_GROUP_SQL + ")";


    /**
     * 查询固定角色中，用户信息与角色有效性
     */
    public final static String QUERYPKUSER_WITHORGPERMISSION_SQL = "select distinct ur.cuserid from sm_user_role ur,sm_subject_org subjectorg where ur.pk_role = subjectorg.subjectid  and subjectorg.pk_org = {pk_org?} and ur.pk_role in (" + ROLE_WITHAPPPERM_GROUP_SQL + ") and ur.enabledate <= {nowtime?} and (ur.disabledate > {nowtime?} or isnull(cast(ur.disabledate as char),'~') = '~')";

    /**
     * Same joins and filters as QUERYPKUSER_WITHORGPERMISSION_SQL, with ur.cuserid pinned to one
     * user. Selecting distinct cuserid under that equality gives either one row or none. One row
     * means the user has a currently valid role that is linked to {pk_org?} through sm_subject_org
     * and is also in ROLE_WITHAPPPERM_GROUP_SQL for {appcode?} within {pk_group?}. The disabledate
     * test is written in the reverse order from the fragments, but it accepts the same rows: a
     * later date, a null, or '~'.
     */
    public final static String ISPKUSER_WITHORGPERMISSION_SQL = "select distinct ur.cuserid from sm_user_role ur,sm_subject_org subjectorg where ur.pk_role = subjectorg.subjectid  and ur.cuserid = {cuserid?} and subjectorg.pk_org = {pk_org?} and ur.pk_role in (" + ROLE_WITHAPPPERM_GROUP_SQL + ") and ur.enabledate <= {nowtime?} and (ur.disabledate > {nowtime?} or isnull(cast(ur.disabledate as char),'~') = '~')";
        /* 动态权限节点查询sql--end */


    public static String VALID_ROLE_SQL = "select pk_role from sm_user_role where cuserid = {cuserid?} and enabledate<={nowtime?} and (isnull(cast(disabledate as char),'~')='~' or disabledate>{nowtime?})";

    /**
     * 查询当前用户拥有有效角色的关联权限SQL不带集团条件
     */
    public static String VALID_ROLEWITHAPPCODE_WITHOUTGROUP_SQL = VALID_ROLE_SQL + " and pk_role in ( " + ROLE_WITHAPPPERM_SQL + " )";

    /**
     * 查询具备入参应用的，用户有权限的业务单元规则表SQL 不带集团
     */
    public static String QUERY_PKORGRULESWITHAPP_WITHOUTGROUP_USERPERM_SQL = "select sm_subject_org.subjectid,sm_subject_org.pk_org,sm_subject_org.isrule, sm_subject_org.pk_subject_org, sm_subject_org.rulepar from sm_subject_org where sm_subject_org.subjectid in " + " ("
            + VALID_ROLEWITHAPPCODE_WITHOUTGROUP_SQL + ") and sm_subject_org.isrule = 'Y'";

    /**
     * 查询当前用户在哪些组织有有效角色的规则列表
     */
    public static String QUERY_ALLORGRULES_WITHOUTGROUP_USERPERM_SQL = "select sm_subject_org.subjectid, sm_subject_org.pk_org, sm_subject_org.isrule, sm_subject_org.pk_subject_org, sm_subject_org.rulepar from sm_subject_org where exists  " + VALID_ROLEBYUSER_SQL + " and sm_subject_org.isrule = 'Y'";

    /**
     * 查询具备入参应用的，用户有权限的业务单元顺序表SQL
     */
    public static String QUERY_PKORGSWITHAPP_WITHOUTGROUP_USERPERM_SQL = "select distinct sm_subject_org.pk_org from sm_subject_org, org_orgs as org where sm_subject_org.pk_org=org.pk_org and subjectid in (" + VALID_ROLEWITHAPPCODE_WITHOUTGROUP_SQL + ") ";

    /**
     * 根据角色权限节点查找应用信息信息
     * <li>1.重要 前端使用此sql查询应用不能使用限制主线产品线相关条件，因为是要根据角色节点配置，查询所有应用基础信息(包含主线产品线)
     */
    public static String QUERY_RESP_APPCODE_SQL = "select distinct app.code  from sm_resp_app ra  inner join sm_appregister app  on ra.pk_app=app.pk_appregister ";

    /**
     * 根据角色主键查询应用codes信息SQL
     */
    public static String QUERY_ROLE_APPCODE_SQL = "select distinct app.code from sm_perm_func pf  inner join sm_resp_app ra  on pf.ruleid  = ra.pk_responsibility  inner join sm_appregister app  on ra.pk_app=app.pk_appregister ";

    /**
     * 根据租户查询集团sql
     */
    public static String GROUPID_WITHTENANT_SQL = "select pk_group from org_group where tenantid in ({tenantid?}) ";

    /**
     * 直接拼接查询应用编码查询用户
     */
    public static String USERID_WITHAPPPERM_SQL = "select funcperm.subjectid from sm_perm_func funcperm, sm_resp_app respapp, sm_appregister app where respapp.pk_responsibility=funcperm.ruleid and respapp.pk_app=app.pk_appregister and app.code in ({appcode?}) and funcperm.pk_group  = ({tenantid?})";

    /**
     * 根据应用编码，查找出有应用功能权限的角色信息
     */
    public static String PKROLE_WITHAPPPERM_SQL = USERID_WITHAPPPERM_SQL;

    /**
     * 根据租户id ， 主线产品线，查询具有对应功能权限的用户，角色，组织信息。
     */
    public static String QUERY_LIMIT_BASE_SQL = "SELECT DISTINCT func.tenantid, func.code, sm_user_role.cuserid, " +
            "sm_refresh_token.pk_refresh_token, org.pk_org FROM sm_subject_org sm_subject_org RIGHT JOIN " +
            "( SELECT funcperm.subjectid, app.code, funcperm.pk_group,org_group.tenantid FROM sm_perm_func funcperm, sm_resp_app respapp, sm_appregister app,org_group org_group " +
            "WHERE respapp.pk_responsibility=funcperm.ruleid AND funcperm.pk_group = org_group.pk_group AND respapp.pk_app=app.pk_appregister " +
            "AND app.code IN ({appcode?}) AND org_group.tenantid in ({tenantid?}) ) func ON func.subjectid = sm_subject_org.subjectid" +
            " LEFT JOIN sm_user_role sm_user_role ON sm_subject_org.subjectid = sm_user_role.pk_role LEFT JOIN sm_refresh_token sm_refresh_token " +
            "ON sm_refresh_token.pk_user = sm_user_role.cuserid LEFT JOIN org_orgs org ON org.pk_org = sm_subject_org.pk_org ";

    /**
     * Begins with " and", so it can only be appended after an existing WHERE clause. It ends both
     * QUERY_PKORGSWITHAPP_ALLUSERPERM_SQL and QUERY_ALLORGRULES_APPPERM_SQL. It must stay declared
     * above them, because a simple-name forward reference in a static initializer does not
     * compile. Users with no sm_refresh_token row get a NULL third_userid from the LEFT JOIN, and
     * this filter drops them. QUERY_LIMIT_BASE_SQL has no WHERE, so this fragment cannot be
     * appended to it directly.
     */
    public static String FILTER_NULL_ThIRDUSERID_SQL =" and sm_refresh_token.third_userid is not NULL";


    /**
     * 查询具备入参业务单元，用户组织权限顺序表SQL(实体组织，或工业组织权限),应用过滤
     */
    public static String QUERY_PKORGSWITHAPP_ALLUSERPERM_SQL = "SELECT DISTINCT func.tenantid, func.code, sm_user_role.cuserid, " +
            "sm_refresh_token.third_userid, org.pk_org FROM sm_subject_org sm_subject_org RIGHT JOIN " +
            "( SELECT funcperm.subjectid, app.code, funcperm.pk_group,org_group.tenantid FROM sm_perm_func funcperm, sm_resp_app respapp, sm_appregister app,org_group org_group " +
            "WHERE respapp.pk_responsibility=funcperm.ruleid AND funcperm.pk_group = org_group.pk_group AND respapp.pk_app=app.pk_appregister " +
            "AND app.code IN ({appcode?}) AND org_group.tenantid in ({tenantid?}) ) func ON func.subjectid = sm_subject_org.subjectid" +
            " LEFT JOIN sm_user_role sm_user_role ON sm_subject_org.subjectid = sm_user_role.pk_role " +
            "LEFT JOIN sm_refresh_token sm_refresh_token " +
            "ON sm_refresh_token.pk_user = sm_user_role.cuserid LEFT JOIN org_orgs org ON org.pk_org = sm_subject_org.pk_org " +
            "WHERE (org.isbusinessunit= 'Y' or orgtype3 = 'Y') and ( sm_subject_org.isrule <> 'Y' OR sm_subject_org.isrule IS NULL) " +
            "AND sm_user_role.enabledate<={nowtime?} AND ( sm_user_role.disabledate = '~' OR sm_user_role.disabledate IS NULL OR sm_user_role.disabledate>{nowtime?})"
    +FILTER_NULL_ThIRDUSERID_SQL;

    /**
     * 根据条件查询具备入参应用和账套组织规则表SQL
     */
    public static String QUERY_ALLORGRULES_APPPERM_SQL = "SELECT func.tenantid, " +
            "func.code, sm_user_role.cuserid, sm_refresh_token.third_userid, sm_subject_org.subjectid, sm_subject_org.isrule, " +
            "sm_subject_org.pk_subject_org, sm_subject_org.rulepar, sm_user.ts,sm_user.pk_org upk_org,sm_subject_org.pk_org FROM sm_subject_org sm_subject_org RIGHT JOIN ( SELECT " +
            "funcperm.subjectid, app.code, funcperm.pk_group,org_group.tenantid FROM sm_perm_func funcperm, sm_resp_app respapp, " +
            "sm_appregister app,org_group org_group WHERE respapp.pk_responsibility=funcperm.ruleid AND funcperm.pk_group = org_group.pk_group AND respapp.pk_app=app.pk_appregister " +
            "AND app.code IN ({appcode?}) AND org_group.tenantid in ({tenantid?})  ) func ON func.subjectid = sm_subject_org.subjectid LEFT JOIN " +
            "sm_user_role sm_user_role ON sm_subject_org.subjectid = sm_user_role.pk_role LEFT JOIN sm_refresh_token " +
            "sm_refresh_token ON sm_refresh_token.pk_user = sm_user_role.cuserid LEFT JOIN org_orgs org ON org.pk_org = " +
            "sm_subject_org.pk_org LEFT JOIN sm_user sm_user ON sm_user.cuserid = sm_user_role.cuserid WHERE (org.isbusinessunit= 'Y' or orgtype3 = 'Y') and sm_subject_org.isrule = 'Y' AND sm_user_role.enabledate<={nowtime?} " +
            "AND ( sm_user_role.disabledate = '~' OR sm_user_role.disabledate IS NULL OR sm_user_role.disabledate>{nowtime?})"
    +FILTER_NULL_ThIRDUSERID_SQL;

    /**
     * 查询需要重置按钮权限的业务点 用户在菜单下面具有功能权限，再将该功能权限配置为了业务权限
     */
    public static String QUERY_PERM_APPBUSIACTIVE_BTNCODE = "SELECT DISTINCT butn.btncode, busiperm.subjectcode, busi.parent_id " +
            "FROM sm_appbusiactivereg busi LEFT JOIN sm_resp_app respapp ON busi.pk_busiactive = respapp.pk_app " +
            "LEFT JOIN sm_busiactive_permncc busiperm ON busi.parent_id = busiperm.pk_subject LEFT JOIN sm_appbusi_btn butn " +
            "ON busi.pk_busiactive = butn.pk_busiactive WHERE busiperm.isbuttonpower = 'Y' AND butn.btncode IS NOT NULL " +
            "AND busiperm.pk_group = {pk_group?} AND respapp.pk_responsibility IN ( SELECT DISTINCT ruleid FROM sm_perm_func " +
            "WHERE subjectid IN ( ( SELECT pk_role FROM sm_user_role WHERE cuserid = {cuserid?})))";
    /**
     * 用户查询应用下业务点 并且未被授权的
     */
    public static String QUERY_BUSIENABLEAPP_BTNCODE = "SELECT DISTINCT butn.btncode, busi.parent_id, appreg.code appcode " +
            "FROM sm_appbusiactivereg busi LEFT JOIN sm_busiactive_permncc busiperm ON busi.parent_id = busiperm.pk_subject " +
            "LEFT JOIN sm_appregister appreg ON busi.parent_id = appreg.pk_appregister LEFT JOIN sm_appbusi_btn butn " +
            "ON busi.pk_busiactive = butn.pk_busiactive WHERE busiperm.isbuttonpower = 'Y' AND busiperm.pk_group = {pk_group?}";
    //查询当前组织下应用的业务点按钮权限且未授权的信息
    public static String QUERY_ALL_BUSIPERM_NCC_APP = "select pk_subject from sm_busiactive_permncc where isbuttonpower = 'Y' and pk_group = {pk_group?}";
    //查询当前组织下应用的业务点按钮权限且未授权的信息
    public static String QUERY_ALL_BUSIPERM_NCC_APP_WITHAPPTYPE = "select distinct perm.pk_subject from sm_busiactive_permncc perm left join sm_appregister app on perm.pk_subject = app.pk_appregister where perm.isbuttonpower = 'Y' and perm.pk_group = {pk_group?} ";

    /**
     * 按应用权限节点查询对应的业务点
     */
    public static String QUERY_NCCBUSIACTIVE_BY_RESP_SQL = "SELECT busiac.parent_id appId, busiac.code, busiac.name, busiac.pk_busiactive pk, busiac.parent_id pid, respapp.type, busiac.resid def1 FROM sm_resp_app respapp, sm_appbusiactivereg busiac WHERE respapp.pk_app=busiac.pk_busiactive AND respapp.pk_responsibility={pk_resp?} AND systype ='RIA' ORDER BY busiac.code";

    /**
     * Returns distinct button codes of business activities whose parent is app {pk_app?}. They
     * must be reached through sm_resp_app rows with type = 1 whose responsibility is granted in
     * sm_perm_func to any role of {cuserid?}. Filtering on busi.parent_id and btncode in the WHERE
     * clause discards the null-extended rows, so both LEFT JOINs behave as inner joins. Unlike the
     * valid-role fragments, the user-role subquery has no enabledate or disabledate check, so
     * every sm_user_role row for the user counts. The variant below it matches the app by code
     * instead of primary key.
     */
    public static String QUERY_PERMBTNCODES_WITHAPP = "SELECT distinct busibtn.btncode FROM sm_resp_app respapp LEFT JOIN sm_appbusiactivereg busi ON respapp.pk_app = busi.pk_busiactive " +
            "LEFT JOIN sm_appbusi_btn busibtn ON busi.pk_busiactive = busibtn.pk_busiactive WHERE type = 1 and btncode is not null AND busi.parent_id = {pk_app?} AND " +
            "pk_responsibility IN ( SELECT DISTINCT ruleid FROM sm_perm_func WHERE subjectid IN ( ( SELECT pk_role FROM sm_user_role WHERE cuserid = {cuserid?})))";
    //根据应用编码查询用户权限
    public static String QUERY_PERMBTNCODES_WITHAPPBYCODE = "SELECT DISTINCT busibtn.btncode FROM sm_resp_app respapp LEFT JOIN sm_appbusiactivereg busi ON respapp.pk_app = busi.pk_busiactive " +
            "LEFT JOIN sm_appbusi_btn busibtn ON busi.pk_busiactive = busibtn.pk_busiactive LEFT JOIN sm_appregister app ON busi.parent_id = app.pk_appregister " +
            "WHERE type = 1 AND btncode IS NOT NULL AND app.code = {appcode?} AND pk_responsibility IN ( SELECT DISTINCT ruleid FROM sm_perm_func " +
            "WHERE subjectid IN ( ( SELECT pk_role FROM sm_user_role WHERE cuserid = {cuserid?})))";

}
