/*
 * Builds a query session from a web condition payload and turns it into an IQueryScheme for
 * running a query. Each constructor copies the payload into a TemplateInfo on the shared
 * QueryConditionEditorContext and then runs init. init creates a simple editor and a tree editor,
 * loads and processes the template total VO, derives candidate filter metas, seeds the simple
 * editor with fixed, required and default conditions, and saves that tree as the default criteria.
 * The query type, "simple" or "tree", then decides how the payload's conditions are applied: they
 * are written into the simple editor's filters, or built into a nested and/or node tree that is
 * added to the tree editor. getQueryScheme later reads these trees to fill SQL pieces, logical
 * conditions, filters, paging, bean id and a field-keyed condition map, so it depends on the
 * editors, candidate and totalVO that construction sets up.
 */
package fendetor.framework.web.querytemplet;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.bs.logging.Logger;
import nc.itf.bd.userdefitem.IUserdefitemQryService;
import nc.md.MDBaseQueryFacade;
import nc.md.MDPathInfo;
import nc.md.model.MetaDataException;
import nc.pub.querytemplet.util.SysFuncRefResultVOWrapper;
import nc.ui.querytemplate.DefQCVOProcessor;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.formular.date.DateInterval;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.meta.IFilterMeta;
import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.operator.OperatorFactory;
import nc.ui.querytemplate.pkorg.ITableAliasQueryService;
import nc.ui.querytemplate.pkorg.PKOrgWhereSQLGenerator;
import nc.ui.querytemplate.querytree.AndOperator;
import nc.ui.querytemplate.querytree.FromWhereSQL;
import nc.ui.querytemplate.querytree.FromWhereSQLImpl;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.ui.querytemplate.querytree.OrOperator;
import nc.ui.querytemplate.querytree.QueryScheme;
import nc.ui.querytemplate.querytree.QueryTree;
import nc.ui.querytemplate.querytree.QueryTree.FilterNode;
import nc.ui.querytemplate.querytree.QueryTree.QueryTreeNode;
import nc.ui.querytemplate.querytree.QueryTree.QueryTreeNodeFactory;
import nc.ui.querytemplate.querytree.datapower.IDataPowerAttrFilter;
import nc.ui.querytemplate.value.DefaultFieldValue;
import nc.ui.querytemplate.value.IFieldValue;
import nc.ui.querytemplate.value.IFieldValueElement;
import nc.ui.querytemplate.value.SystemFunction;
import nc.vo.bd.userdefrule.UserdefitemVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.Calendars;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.query.ConditionVO;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.pub.query.QueryTempletVO;
import nc.vo.pub.query.RefResultVO;
import nc.vo.pub.templet.translator.QueryTranslator;
import nc.vo.pubapp.pattern.exception.ExceptionUtils;
import nc.vo.pubapp.query2.sql.process.QuerySchemeUtils;
import nc.vo.querytemplate.QueryTemplateConvertor;

import fendetor.baseapp.core.log.NCCForUAPLogger;
import fendetor.commons.lang.StringUtils;
import fendetor.dto.baseapp.querytree.dataformat.Condition;
import fendetor.dto.baseapp.querytree.dataformat.QueryCondition;
import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.dto.baseapp.querytree.dataformat.Value;
import fendetor.framework.querytemplate.candidate.CandidateFactory;
import fendetor.framework.querytemplate.candidate.Conditions;
import fendetor.framework.querytemplate.candidate.EmptyCandidate;
import fendetor.framework.querytemplate.candidate.ICandidate;
import fendetor.framework.querytemplate.candidate.ICandidateFactory;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.querytemplate.editor.DefaultCriteria;
import fendetor.framework.querytemplate.editor.ICriteria;
import fendetor.framework.querytemplate.editor.ICriteriaEditor;
import fendetor.framework.querytemplate.editor.IDataPowerEnableJudger;
import fendetor.framework.querytemplate.editor.IFilterEditor;
import fendetor.framework.querytemplate.editor.IFilterEditorFactory;
import fendetor.framework.querytemplate.editor.IQueryTemplateTotalVOProcessor;
import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;
import fendetor.framework.querytemplate.editor.VO2MetaConvertor;
import fendetor.framework.querytemplate.simpleeditor.SimpleEditor;
import fendetor.framework.querytemplate.treeeditor.QueryTreeEditor;
import fendetor.pubitf.platform.template.ISearchAreaVOConvert;

import org.apache.commons.collections4.Predicate;

/**
 * 模板的字段，过滤器，过滤器从默认值 隐藏 排序 分组以及 固定条件等等和模板相关的信息
 */
public class QueryTempletUtils {
  public static final int ERROR = -1;
  /**
   * One context shared by both editors, the candidate factory and the converter in setFilterValue;
   * it holds the TemplateInfo and nctz, and every register method writes into it.
   */
  private QueryConditionEditorContext context = new QueryConditionEditorContext();
  /**
   * Created lazily in createCandidate from the first totalVO unless setCandidateFactory supplied
   * one; once present it is reused for every later candidate.
   */
  private ICandidateFactory candidateFactory; // 主meta信息工厂
  /**
   * Null until initUIData or initQueryAreaData builds it; getCandidate substitutes and stores an
   * EmptyCandidate while it is still null.
   */
  private ICandidate candidate; // 主meta信息
  private SimpleEditor simpleEditor = null; // 传统模式编辑器
  private QueryTreeEditor treeEditor = null; // 树模式编辑器
  /**
   * Points at simpleEditor or treeEditor as chosen in init; for any query type other than "simple"
   * or "tree" it stays null, so methods that go through getCurrentCriteriaEditor need one of those
   * two types.
   */
  private ICriteriaEditor criteriaEditor = null; // 当前编辑器

  /**
   * Holds the simple editor's tree as saved by backupDefaultCriteria, after fixed, required and
   * default conditions were added.
   */
  private ICriteria defaultCriteria = null; // 默认的条件表达式

  /**
   * Loaded once by getTotalVO; getSimpleQueryTree, getCurrentQueryTree, loadMdinfoOfConditions and
   * getQueryScheme read the field directly rather than through that getter.
   */
  private QueryTempletTotalVO totalVO = null; // 模板整体结构
  /**
   * Copied onto each tree returned by getSimpleQueryTree and getCurrentQueryTree, so changing it
   * affects the next SQL or scheme built.
   */
  private boolean isPowerEnable = true;// 是否权限参照
  /**
   * When true, initUIData skips translating and reprocessing totalVO and keeps whatever candidate
   * already exists, but still builds the editor conditions.
   */
  private boolean isQstreeLoaded = false;// 标识stree是否加载到前段
  
  /**
   * Created lazily by getDefQCVOProcessor; loadTemplateVO stores the custom-item attribute-path
   * map on it, and initUIData has it process the total VO.
   */
  private DefQCVOProcessor defQCVOProcessor;
  /**
   * Either "simple" or "tree" from the payload; it selects the editor and condition loader in init
   * and the page-info source in getQueryScheme.
   */
  private String queryType;//树或简单
  private String nctz;
  
  /**
   * 根据web端模板信息构造，条件转换为树模式格式
   * 
   * @param tempinfo4web
   */
  @Deprecated
  public QueryTempletUtils(QueryTemplateInfo4Web tempinfo4web) {
	  // The legacy payload is converted to a format VO whose query type is fixed to "tree", so
	  // this constructor always takes the tree initialisation path.
	  QueryTreeFormatVO queryTreeFormatVO=getQueryTreeFormatVOFromQueryTemplateInfo4Web(tempinfo4web);
	  setPowerEnable(queryTreeFormatVO.isPowerEnable());
	  nctz=queryTreeFormatVO.getNctz();
	  // 构造templateInfo
				TemplateInfo tempinfo = new TemplateInfo();
				tempinfo.setQueryTreeFormatVO(queryTreeFormatVO);
				tempinfo.setTemplateId(queryTreeFormatVO.getOid());
				// User and group come from the current invocation context rather than from the
				// payload; the group id is what is stored as the org key used for custom-item
				// lookup.
				tempinfo.setUserid(InvocationInfoProxy.getInstance().getUserId());

				String pk_corp = InvocationInfoProxy.getInstance().getGroupId();

				tempinfo.setPk_Org(pk_corp);
				 queryType =queryTreeFormatVO.getQuerytype();
				// The TemplateInfo must be on the context before init, because loadTemplateVO
				// reads the template id, format VO and org from it while the editors are
				// initialised.
				getQueryContext().setTempInfo(tempinfo);
				getQueryContext().setNctz(queryTreeFormatVO.getNctz());
					init();
   }
  
  /**
   * 树模式和简单模式的统一处理
   * 
   * @param queryTreeFormatVO
   */
  public QueryTempletUtils(QueryTreeFormatVO queryTreeFormatVO) {	
	  setPowerEnable(queryTreeFormatVO.isPowerEnable());
	  nctz=queryTreeFormatVO.getNctz();
	  // 构造templateInfo
				TemplateInfo tempinfo = new TemplateInfo();
				tempinfo.setQueryTreeFormatVO(queryTreeFormatVO);
				// Unlike the deprecated constructor, the format VO is also stored as tempinfo4web,
				// which initSimpleQueryCondition and the simple branch of getQueryScheme read.
				tempinfo.setTempinfo4web(queryTreeFormatVO);
				tempinfo.setTemplateId(queryTreeFormatVO.getOid());
				tempinfo.setUserid(InvocationInfoProxy.getInstance().getUserId());

				String pk_corp = InvocationInfoProxy.getInstance().getGroupId();

				tempinfo.setPk_Org(pk_corp);
				 queryType =queryTreeFormatVO.getQuerytype();
				getQueryContext().setTempInfo(tempinfo);
				getQueryContext().setNctz(queryTreeFormatVO.getNctz());
					init();
  }
  
  /**
   * Maps each legacy Conditions entry one to one onto a flat Condition list under a single "and"
   * root, copying its value pair into a new Value object; no nested groups are produced. A null or
   * empty list returns the format VO with that empty "and" root already attached, so callers never
   * see a null querycondition from here. Each entry must carry a non-null value, since its two
   * strings are read directly.
   */
  public QueryTreeFormatVO getQueryTreeFormatVOFromQueryTemplateInfo4Web(QueryTemplateInfo4Web tempinfo4web){
	  QueryTreeFormatVO formatvo =new QueryTreeFormatVO();
	  formatvo.setQuerytype("tree");
	  formatvo.setOid(tempinfo4web.getOid());
	  formatvo.setNctz(tempinfo4web.getNctz());
	  formatvo.setAppcode(tempinfo4web.getAppcode());
	  formatvo.setFilterClassName(tempinfo4web.getFilterClassName());
	  formatvo.setQueryAreaCode(tempinfo4web.getQueryAreaCode());
	  QueryCondition queryCondition =new QueryCondition();
	  queryCondition.setLogic("and");
	  List<Condition> conditions =new ArrayList<Condition> ();
	  queryCondition.setConditions(conditions);
	  formatvo.setQuerycondition(queryCondition);
	  List<Conditions> webConditionvo = tempinfo4web.getConditions(); 
	  if(webConditionvo==null||webConditionvo.size()<1)
		  return formatvo;
	  
	  Condition formatCondition =null;
	  Value value=null;
	  
	  for (Conditions condition : webConditionvo) {
		  formatCondition =new Condition();
		  formatCondition.setDatatype(condition.getDatatype());
		  formatCondition.setDisplay(condition.getDisplay());
		  value=new Value();	  
		  value.setFirstvalue(condition.getValue().getFirstvalue());
		  value.setSecondvalue(condition.getValue().getSecondvalue());
		  formatCondition.setValue(value);
		  
		  formatCondition.setRefVO(condition.getRefVO());
		  formatCondition.setRefurl(condition.getRefurl());
		  formatCondition.setOprtype(condition.getOprtype());
		  formatCondition.setLogic(condition.getLogic());
		  formatCondition.setLangSeq(condition.getLangSeq());
		  formatCondition.setIsIncludeSub(condition.getIsIncludeSub());
		  formatCondition.setField(condition.getField());
		  conditions.add(formatCondition);
		}
	return formatvo;
  }
  /**
   * 初始化
   */
  private void init() {
					// 初始化编辑器
					initEditors();
					// 设置初始显示方式，并展开条件编辑器
					if ("simple".equals(queryType)) {
						// Simple mode writes payload values straight into the simple editor's
						// existing filters; both branches rely on initEditors having already
						// created the editors and loaded the candidate.
						setCriteriaEditor(simpleEditor);	
						initSimpleQueryCondition();	
					} else {
						// Tree mode builds a node tree from the nested conditions; any other query
						// type leaves criteriaEditor null and applies no payload conditions at
						// all.
						if ("tree".equals(queryType)) {
							setCriteriaEditor(treeEditor);	
							initTreeQueryCondition();	
						}
					}	
  }
  /*
   * 初始化查询条件信息
   */
  public void initSimpleQueryCondition(){					
			// Conditions are read from tempinfo4web, which the QueryTreeFormatVO constructor sets.
			// For each condition only the first simple-editor filter with a matching field code is
			// changed, and fields with no such filter are skipped.
			TemplateInfo tempinfo = getQueryContext().getTempInfo();
			List<Conditions> condition4WebVO=tempinfo.getTempinfo4web().getConditions();	
			if(condition4WebVO==null||condition4WebVO.size()<1)
				return;
			List<IFilter> filters ;
			for (int i = 0; i < condition4WebVO.size(); i++) {
				filters=getCurrentCriteriaEditor().getFiltersByFieldCode(condition4WebVO.get(i).getField());				
				if(filters.size()<1){
					continue;
				}
				String oprtype=condition4WebVO.get(i).getOprtype();//运算符
				
				// The first operator the factory returns for the code is used, and it is set
				// before the empty-value check, so a condition without a value still changes the
				// filter's operator.
				IOperator[] oprs = OperatorFactory.getInstance().getOperators(oprtype); 
				filters.get(0).setOperator(oprs[0]);
				
				String firstValue = condition4WebVO.get(i).getValue().getFirstvalue();
				String secondValue = condition4WebVO.get(i).getValue().getSecondvalue();	
				// Null, an empty string or the literal text "null" all count as no value, leaving
				// the filter's existing value untouched.
				if(firstValue==null||"".equals(firstValue)||"null".equals(firstValue))
					continue;
				
				// Unlike the converter in setFilterValue, this one is built without the shared
				// context.
				VO2MetaConvertor convert=new	VO2MetaConvertor() ;	
					FilterMeta filterMeta=(FilterMeta)filters.get(0).getFilterMeta();  
					
				// A between operator gets a two-element value list where each raw value doubles as
				// its own display text, e.g. firstvalue "10" and secondvalue "20" become elements
				// displaying "10" and "20".
				if("between".equals(oprtype) ){					
					DefaultFieldValue dfv= new DefaultFieldValue();
					List<IFieldValueElement> elements = new ArrayList<IFieldValueElement>();
					elements.add(0,convert.createFieldValueElement(filterMeta,firstValue,firstValue)) ;
					elements.add(1,convert.createFieldValueElement(filterMeta,secondValue,secondValue)); 
					dfv.add(elements);					
					filters.get(0).setFieldValue(dfv);	
				}else{
					// Every other operator sets only the first value, used as both display and
					// value, through the current editor; secondvalue is ignored here.
					getCurrentCriteriaEditor().setFilterValue(filters.get(0), firstValue,firstValue) ;
				}
				
			}		
  }
  
  /*
   * 为当前的Filter的fieldvalue设置值
   */
  private void setFilterValue(String oprtype,IFilter filter,String display,Value values){
	  // Applies one payload condition to a filter; initQueryTreeCon calls it for both the new tree
	  // filter and the simple editor's filter. The first operator returned for oprtype is set
	  // before the empty-value check, so an empty value still changes the operator.
	  IOperator[] oprs = OperatorFactory.getInstance().getOperators(oprtype); 
		filter.setOperator(oprs[0]);			
		String firstValue = values.getFirstvalue();
		String secondValue = values.getSecondvalue();			
		if(firstValue==null||"".equals(firstValue)||"null".equals(firstValue))
			return;	
		VO2MetaConvertor convert=new	VO2MetaConvertor(getQueryContext()) ;
			FilterMeta filterMeta=(FilterMeta)filter.getFilterMeta();  
		if("between".equals(oprtype) ){					
			DefaultFieldValue dfv= new DefaultFieldValue();
			List<IFieldValueElement> elements = new ArrayList<IFieldValueElement>();
			String[] displays=new String[2];
			// The display string is comma separated: "A" fills only displays[0] and leaves
			// displays[1] null, while "A,B" replaces the array with both parts; an empty or null
			// display leaves both slots null.
			if(display!=null&&!"".equals(display)){ //防止显示问题
				String[] dl = display.split(",");
				if(dl.length==1){
					displays[0]=dl[0];
				}else{
					displays=dl;
				}
			}		
			// Types 3 and 10 are the date and date-time codes also listed in isDateType;
			// system-function values are resolved to the start of the first day and the end of the
			// second, and a missing second display falls back to the first, e.g. display "X" is
			// used for both bounds.
			if(filterMeta.getDataType()==3||filterMeta.getDataType()==10){ //日期类型做个特殊处理，
				Map<String, String> firstMap=getBeginDate(displays[0],firstValue);
				Map<String, String> secondMap=getEndDate(StringUtils.isEmpty(displays[1])?displays[0]:displays[1],secondValue);
				if(!StringUtils.isEmpty(firstMap.get("value"))){
					elements.add(0,convert.createFieldValueElement(filterMeta,firstMap.get("display"),firstMap.get("value"))) ;
				}
				if(!StringUtils.isEmpty(secondMap.get("value"))){
					elements.add(1,convert.createFieldValueElement(filterMeta,secondMap.get("display"),secondMap.get("value")));
				}				
			}else{
				// Non-date between values keep the raw strings as values and the split display
				// parts as their text; each bound is added only when its raw value is non-empty.
				if(!StringUtils.isEmpty(firstValue)){
					elements.add(0,convert.createFieldValueElement(filterMeta,displays[0],firstValue)) ;
				}				
				if(!StringUtils.isEmpty(secondValue)){
					elements.add(1,convert.createFieldValueElement(filterMeta,displays[1],secondValue));	
				}
			}								
			dfv.add(elements);					
			filter.setFieldValue(dfv);	
		}else{
			// Non-between operators set a single value with the whole display string through the
			// current editor; the second value is not used.
			getCurrentCriteriaEditor().setFilterValue(filter, display, firstValue);
			
		}				
  }
  
  //===============================处理日期类型开始=============================
  //判断是否为系统函数
  private static boolean isSysFunction(String string) {
	return SystemFunction.isFunction(string);
}
  
  /**
   * Wraps strings that SystemFunction recognises as functions so getBeginDate and getEndDate can
   * evaluate them; any other string comes back unchanged.
   */
  private Object getValueObject(String value){
	  if (isSysFunction(value)) {//说明value为系统函数	 
	      return new SystemFunction(value);
	    } else {
	      return value;
    }
  }

/**
 * Returns a map with keys "display" and "value". A system function is evaluated, its result is
 * parsed as a date-time in the invocation time zone, and its date is converted to the start of
 * that day in the same zone; without a display, the raw result's begin date supplies one. Any
 * other value is returned unchanged as "value" with the given display.
 */
private Map<String, String> getBeginDate(String display,String objValue){
	Map<String, String> map = new HashMap<String, String>();
	if (getValueObject(objValue) instanceof SystemFunction ) {
	  SystemFunction sf = (SystemFunction) getValueObject(objValue);	  
	  RefResultVO[] values =sf.getFunctionValue();
	  // The function's reference results are reduced to a PK string, which is then parsed as the
	  // date-time below.
	  String value = SysFuncRefResultVOWrapper.getRefPKStr(values);
	  String timezone =nc.bs.framework.common.InvocationInfoProxy.getInstance().getTimeZone();
	  if(timezone==null||"".equals(timezone)){
		  // Without a time zone on the invocation context, this fixed offset is used for both
		  // parsing and the start-of-day conversion.
		  timezone="GMT+08:00";
	  }
	  UFDateTime client_date=new UFDateTime(value, TimeZone.getTimeZone(timezone));
	  String client_date_begin=client_date.getDate().asBegin(TimeZone.getTimeZone(timezone)).toString();	  	  
	  if(display==null||"".equals(display)){
		  display = new UFDateTime(value).getBeginDate().toString();
	  }
	  map.put("display", display);
	  map.put("value", client_date_begin);
	  return  map;
	}			
	map.put("display", display);
	map.put("value", objValue);
	return map;
}

/**
 * Mirror of getBeginDate: a system function becomes the end of its day in the client time zone,
 * with the raw result's end date as the fallback display, and any other value passes through with
 * the given display.
 */
private Map<String, String> getEndDate(String display,String objValue){
	Map<String, String> map = new HashMap<String, String>();
	if (getValueObject(objValue) instanceof SystemFunction ) {
	  SystemFunction sf = (SystemFunction) getValueObject(objValue);	  
	  RefResultVO[] values =sf.getFunctionValue();
	  String value = SysFuncRefResultVOWrapper.getRefPKStr(values);
	  String timezone =nc.bs.framework.common.InvocationInfoProxy.getInstance().getTimeZone();
	  if(timezone==null||"".equals(timezone)){
		  timezone="GMT+08:00";
	  }
	  UFDateTime client_date=new UFDateTime(value, TimeZone.getTimeZone(timezone));
	  String client_date_end=client_date.getDate().asEnd(TimeZone.getTimeZone(timezone)).toString();
	  if(display==null||"".equals(display)){
		  display=new UFDateTime(value).getEndDate().toString(); 
	  }
	  map.put("display", display);
	  map.put("value", client_date_end);
	  return  map;
	}			
	map.put("display", display);
	map.put("value", objValue);
	return map;
}
//===========================处理日期类型结束=====================================

boolean isHaveCondition=true;//判断是否设置了查询条件
//用来获取queryformatvo
private QueryTreeFormatVO getFormatVO() {
	return getQueryContext().getTempInfo().getQueryTreeFormatVO();
}
	
  /**
   * Builds the payload's condition tree under a new root logic node and adds it to the tree editor
   * only when at least one child was produced. A null querycondition skips everything, and a null
   * root logic becomes "and" in getLogicTreeNode. Because initQueryTreeCon runs before the null
   * check, the simple editor's filters still receive payload values even when the root logic or
   * list is null and nothing is attached.
   */
  public void initTreeQueryCondition() {	
	  TemplateInfo tempinfo = getQueryContext().getTempInfo();	
	  QueryTreeFormatVO queryTreeFormatVO=tempinfo.getQueryTreeFormatVO();
	  QueryCondition querycondition= queryTreeFormatVO.getQuerycondition();
	  if(querycondition==null){
		  return ;
	  }
	  QueryTreeNode logicNode= getLogicTreeNode(querycondition.getLogic());
	  initQueryTreeCon(querycondition.getConditions(),logicNode);
	  if(querycondition.getLogic()==null||querycondition.getConditions()==null){
	  	return;
	  }
	  
	  int childCount=logicNode.getChildCount();
	  if(childCount>0)
		  treeEditor.addSubQueryTree(logicNode);
  }	
   
  /***
   * 初始化查询面板中的查询条件
   * @param condition
   * @param node
   */
  @SuppressWarnings("unused")
public void  initQueryTreeCon(List<Condition> condition,QueryTreeNode node)
	{	
		// Walks the conditions recursively: an entry with a non-blank field becomes a filter leaf,
		// and any other entry becomes an and/or node whose own list is built in turn. Groups whose
		// condition list is null or empty are skipped before being attached.
		if(condition==null||condition.size()<1)
			return;
		for (int i = 0; i < condition.size(); i++) {
			Condition condition_c=condition.get(i);
			QueryTreeNode conditionNode;//条件节点
			if(!isStrNullOrEmpty(condition_c.getField())){				
				//条件，创建
				List<IFilter> filters=simpleEditor.getFiltersByFieldCode(condition_c.getField()); 
				IFilter cloneOfFilter=null;
				//值 ，修改
				if(filters.size()>0){
					int langSeq =condition_c.getLangSeq();
					// A language sequence of 1 is stored as 0 while other values pass through,
					// e.g. 1 becomes 0 and 2 stays 2.
					if(langSeq==1) langSeq=0;
					FilterMeta filterMeta=(FilterMeta)filters.get(0).getFilterMeta();
					// This changes the meta of the simple editor's own filter, and the new tree
					// filter below is built from that same meta, so both see the language sequence
					// and reference VO.
					filterMeta.setLangSeq(langSeq);
					// 数据类型5：参照
					if(filterMeta.getDataType()==5 &&condition_c.getRefVO()!=null 	&&!StringUtils.isBlank(condition_c.getRefVO().getRefPK())){
						filterMeta.setRefVO(condition_c.getRefVO());
					}
					// Without a filter class name on the format VO, the new filter comes from a
					// filter editor the context's manager creates for this meta; otherwise the
					// named class is loaded by reflection and must offer a public constructor
					// taking a FilterMeta.
					if(StringUtils.isEmpty(getFormatVO().getFilterClassName())){
						IFilterEditor fe = context.getFilterEditorManager().createFilterEditor(filters.get(0).getFilterMeta());
						 cloneOfFilter = fe.getFilter();
					}else{
						String className= getFormatVO().getFilterClassName();						
						Class c;
						try {
							c = Class.forName(className);
							Constructor cons = c.getConstructor(FilterMeta.class);
							cloneOfFilter = (IFilter) cons.newInstance(filters.get(0).getFilterMeta());
						} catch (Exception e) {
							// Reflection failures are logged and then passed to
							// wrappBusinessException with the same message.
							Logger.error(e.getMessage(), e);
							ExceptionUtils.wrappBusinessException(e.getMessage());
						}
					}
					
				    // The value is written twice: once on the new filter that becomes the tree
				    // leaf, and once on the simple editor's own filter, so both carry the
				    // payload's operator and value.
				    setFilterValue(condition_c.getOprtype(),cloneOfFilter,condition_c.getDisplay(),condition_c.getValue()); 
				    setFilterValue(condition_c.getOprtype(),filters.get(0),condition_c.getDisplay(),condition_c.getValue()); 
				}
				// Fields with no matching filter, or whose meta is marked as not a query
				// condition, get no leaf; in the second case the simple editor's filter has
				// already been given the value above.
				if(filters.size()<1||(filters.get(0).getFilterMeta() instanceof FilterMeta&&!((FilterMeta)filters.get(0).getFilterMeta()).isCondition()))
				  continue;
				
				 // Each leaf wraps the newly created filter rather than filters.get(0).
				 conditionNode =QueryTreeNodeFactory.createQueryTreeNode(cloneOfFilter);
				 node.add(conditionNode);
			}else{
				//逻辑
				String logic=condition.get(i).getLogic();
				// A nested group's logic "or" in any case gives an or node; anything else, null
				// included, gives an and node.
				QueryTreeNode  logicNode= getLogicTreeNode(logic);
				List<Condition>  conditions_c=condition.get(i).getConditions();
				if(conditions_c==null||conditions_c.size()<1)
					continue;	
				node.add(logicNode);
				initQueryTreeCon(conditions_c,logicNode);
			}
		}
	}
  
  /**
   * Maps "or", ignoring case, to an OrOperator node; every other value, null included, yields an
   * AndOperator node, so the explicit "and" branch gives the same result as the default.
   */
  private QueryTreeNode getLogicTreeNode(String logic){
	  if("or".equalsIgnoreCase(logic)){
			return QueryTreeNodeFactory.createQueryTreeNode(OrOperator.getInstance());
		}else if("and".equalsIgnoreCase(logic)){
			return  QueryTreeNodeFactory.createQueryTreeNode(AndOperator.getInstance());
		  }
	  return QueryTreeNodeFactory.createQueryTreeNode(AndOperator.getInstance());
  }
	/**
	 * 为空或去空为空串
	 */
  private boolean isStrNullOrEmpty(String ss){
  	if(ss!=null && !ss.trim().isEmpty()){
  	  return false;
  	}else{
  	  return true;
  	}
  }

	/**
	 * 加载查询条件编辑器
	 */
  private void initEditors() {
    // Both editors share the one context. initUIData runs only after they exist, because it fills
    // the simple editor with fixed, required and default conditions and backs up its tree.
    simpleEditor = new SimpleEditor(getQueryContext());
    treeEditor = new QueryTreeEditor(getQueryContext());

    try {
      initUIData();
    }
    catch (final BusinessException e) {
      // wrappBusinessException is called before the log line, so the log line is reached only if
      // that call returns.
      ExceptionUtils.wrappBusinessException(e.getMessage());
      Logger.error(e.getMessage(), e);
    }
  }

  /**
   * 注册
   */
  private void initRegistry() {

  }

  /**
   * 往模式编辑器中填入filter
   */
  private void addFilter2Editor(FilterMeta filtermeta) {
    // Required and default metas are added only to the simple editor, never to the tree editor.
    simpleEditor.addFilter(filtermeta, false);
  }

  /**
   * 加入固定条件
   */
  private void addFixSubTree2Editor(QueryTreeNode subtreeroot) {
    // The fixed subtree likewise goes only into the simple editor's tree.
    simpleEditor.addSubQueryTree(subtreeroot);
  }

  /**
   * 将查询条件树备份
   */
  private void backupDefaultCriteria() {
    // Must run after the fixed, required and default conditions are added, as initConditionEditor
    // does, so the saved default includes them; the getClone result is what gets stored.
    getDefaultCriteria().setCriteriaObject(((QueryTree) simpleEditor.getCriteria().getCriteriaObject())
        .getClone());
  }

  /**
   * 获得默认的查询条件，如果还没有则创建一个
   * 
   * @return
   * @see nc.ui.querytemplate.querytree.QueryTree
   */
  protected ICriteria getDefaultCriteria() {
    if (defaultCriteria == null) {
      defaultCriteria = new DefaultCriteria();
    }
    return defaultCriteria;
  }

  /**
   * 填入客户端时区信息
   */
  private void fillClientTimeZoneInfo() {
    // Publishes the GMT default zone's ID as the CLIENT_TIMEZONE invocation property;
    // getQueryScheme calls this just before filling the condition map.
    TimeZone tz = Calendars.getGMTDefault();
    String id = tz.getID();
    InvocationInfoProxy.getInstance().setProperty("CLIENT_TIMEZONE", id);
  }

  /**
   * 填入filter相关的普通条件
   */
  @SuppressWarnings("unchecked")
  private void fillNormalCondition(IQueryScheme queryScheme) {
    // The scheme must already hold "filters", as fetchFilters puts there. Each non-null filter
    // that yields a condition is stored under its field code, so a later filter with the same
    // field code replaces an earlier one. The map goes back under "all_condition", merged into any
    // map already there.
    IFilter[] filters = (IFilter[]) queryScheme.get("filters");
    Map<String, nc.vo.pubapp.query2.sql.process.QueryCondition> conditionMap = getConditionMap(queryScheme);
    for (IFilter filter : filters) {
      if (filter == null) {
        continue;
      }
      String fieldCode =filter.getFilterMeta().getFieldCode();
        nc.vo.pubapp.query2.sql.process.QueryCondition queryCondition = createCondition(filter);
        if (queryCondition != null) {
          conditionMap.put(fieldCode, queryCondition);
        }
    }
    queryScheme.put("all_condition", conditionMap);

  }

  @SuppressWarnings("unchecked")
  private Map<String, nc.vo.pubapp.query2.sql.process.QueryCondition> getConditionMap(IQueryScheme queryScheme) {

    // Reuses the scheme's existing "all_condition" map so new entries add to it; a fresh map is
    // created only when none is present.
    Map<String, nc.vo.pubapp.query2.sql.process.QueryCondition> conditionMap =
        (Map<String, nc.vo.pubapp.query2.sql.process.QueryCondition>) queryScheme.get("all_condition");
    if (conditionMap == null) {
      conditionMap = new HashMap<String, nc.vo.pubapp.query2.sql.process.QueryCondition>();
    }

    return conditionMap;
  }

  /**
   * Turns one filter into a field, operator and values condition, or returns null when the filter
   * has no value elements or every computed value is null. Date-type filters are widened to day
   * bounds, and other values use each element's SQL string. The filter must have an operator,
   * since its code is read before anything else.
   */
  @SuppressWarnings("unchecked")
  private nc.vo.pubapp.query2.sql.process.QueryCondition createCondition(IFilter filter) {
    String fieldCode =filter.getFilterMeta().getFieldCode();

    String operator = filter.getOperator().getOperatorCode();
    IFieldValue fieldValue = filter.getFieldValue();
    if (fieldValue == null) {
      return null;
    }
    List<IFieldValueElement> fieldValueElement = fieldValue.getFieldValues();
        
    if (fieldValueElement == null || fieldValueElement.size() == 0) {
      return null;
    }
        
    String[] values = null;
    // 业务日期查询为日期型，且固定值类型为=时进行特殊处理
    if (fieldValueElement.size() == 1 && isDateType(filter)) {
      if (operator.equals("=")) {
        values = new String[2];
        values[0] = getBeginDataStr(fieldValueElement.get(0));
        values[1] = getEndDataStr(fieldValueElement.get(0));
        operator = "between";
      }
      else if (operator.equals("<") || operator.equals("<=")) {
        values = new String[1];
        values[0] = getEndDataStr(fieldValueElement.get(0));
      }
      else if (operator.equals(">") || operator.equals(">=")) {
        values = new String[1];
        values[0] = getBeginDataStr(fieldValueElement.get(0));
      }
    }
    else {
      // Several elements, or a single non-date element: for date types index 1 takes the end bound
      // and every other index the begin bound, e.g. a between over two days gives [start of first
      // day, end of second day].
      values =new String[fieldValueElement.size()];
      for (int i = 0; i < values.length; i++) {
        if (fieldValueElement.get(i) == null) {
          values[i] = null;
        }
        else {
          if (isDateType(filter)) {
            if (i == 1) {
              values[i] = getEndDataStr(fieldValueElement.get(i));
            }
            else {
              values[i] = getBeginDataStr(fieldValueElement.get(i));
            }
          }
          else {
            String raw_values = fieldValueElement.get(i).getSqlString();
            // An "=" value whose SQL string holds commas becomes an "in" with the split parts,
            // e.g. "a,b,c" gives values [a, b, c]; the loop ends there, so any later elements are
            // not read.
            if (operator != null && operator.equals("=") && raw_values != null && raw_values.contains(",")){
            	String[] vals = raw_values.split(",");
            	operator = "in";
                values = vals;
                break;
            } else {
              values[i] = raw_values;
            }
          }
        }
      }
    }

    // At least one non-null value is needed, e.g. [null, "x"] still produces a condition while
    // [null, null] gives null.
    if (ifNotNullCondition(values)) {
      return new nc.vo.pubapp.query2.sql.process.QueryCondition(fieldCode, operator, values);
    }
    else {
      return null;
    }
  }

  /**
   * True when the array holds at least one non-null entry; a null or empty array gives false.
   */
  private boolean ifNotNullCondition(Object[] values) {
    if (values == null || values.length == 0) {
      return false;
    }
    else {
      boolean retFlag = false;
      for (Object value : values) {
        if (value != null) {
          retFlag = true;
        }
      }
      return retFlag;
    }
  }

  /**
   * Resolves an element to the end of its date range as a string. A system function uses the end
   * date of its first result's DateInterval; a plain date gives the end of that day in the
   * invocation time zone, or the parameterless end form when no zone is set; a date-time keeps its
   * own string; anything else falls back to the element's SQL string.
   */
  private String getEndDataStr(IFieldValueElement fieldValueElement) {
    String dateStr = null;
    Object valueObject = fieldValueElement.getValueObject();
    if (valueObject instanceof SystemFunction) {
      SystemFunction sf = (SystemFunction) valueObject;
      RefResultVO[] value = sf.getFunctionValue();
      // The function must return at least one result whose reference object is a DateInterval, or
      // this index or cast fails.
      DateInterval dateInterval =
          (DateInterval) value[0].getRefObj();
      UFDate endDate = dateInterval.getEndDate();
      // A null end date leaves dateStr null, which ifNotNullCondition then counts as a missing
      // value.
      if (endDate instanceof UFDate) {
        dateStr = endDate.toString();
      }
      else if ((Object) endDate instanceof UFDateTime) {
        dateStr = ((UFDateTime) (Object) endDate).toString();
      }
    }
    else if (valueObject instanceof UFDate) {
        String timeZone = InvocationInfoProxy.getInstance().getTimeZone();
        if(StringUtils.isEmpty(timeZone)){
            dateStr = ((UFDate) valueObject).asEnd().toString();
        }else{
            dateStr = ((UFDate) valueObject).asEnd(TimeZone.getTimeZone(timeZone)).toString();
        }
    }
    else if (valueObject instanceof UFDateTime) {
      dateStr = ((UFDateTime) valueObject).toString();
    }
    else {
      dateStr = fieldValueElement.getSqlString();
    }
    return dateStr;
  }

  // 数据类型3、10、8为日期、日期时间、时间
  private boolean isDateType(IFilter filter) {
    FilterMeta filterMeta = (FilterMeta) filter.getFilterMeta();
    return 3 == filterMeta.getDataType()
        || 10 == filterMeta.getDataType()
        || 8 == filterMeta.getDataType();
  }

  /**
   * Counterpart of getEndDataStr that takes a DateInterval's begin date, or the start of day for a
   * plain date, in the invocation time zone when one is set; date-times and other values are
   * handled the same way as in getEndDataStr.
   */
  private String getBeginDataStr(IFieldValueElement fieldValueElement) {
    String dateStr = null;
    Object valueObject = fieldValueElement.getValueObject();
    if (valueObject instanceof SystemFunction) {
      SystemFunction sf = (SystemFunction) valueObject;
      RefResultVO[] value = sf.getFunctionValue();
      DateInterval dateInterval =
          (DateInterval) value[0].getRefObj();
      UFDate beginDate = dateInterval.getBeginDate();
      if (beginDate instanceof UFDate) {
        dateStr = beginDate.toString();
      }
      else if ((Object) beginDate instanceof UFDateTime) {
        dateStr = ((UFDateTime) (Object) beginDate).toString();
      }
    }
    else if (valueObject instanceof UFDate) {
        String timeZone = InvocationInfoProxy.getInstance().getTimeZone();
        if(StringUtils.isEmpty(timeZone)){
            dateStr = ((UFDate) valueObject).asBegin().toString();
        }else{
            dateStr = ((UFDate) valueObject).asBegin(TimeZone.getTimeZone(timeZone)).toString();
        }
    }
    else if (valueObject instanceof UFDateTime) {
      dateStr = ((UFDateTime) valueObject).toString();
    }
    else {
      dateStr = fieldValueElement.getSqlString();
    }
    return dateStr;
  }

  /**
   * 逻辑条件对应的字段
   * @return   
   */
  public List<FilterMeta> getLogicalFilterMeta() {

    return getCandidate().getLogicalFilterMetas();

  }

  /**
   * 逻辑条件
   * @return   
   */
  public ConditionVO[] getLogicalConditionVOs() {
    // For each logical meta, collects every simple-editor filter with that field code that holds
    // at least one value element, then converts them. With none it returns an empty array, never
    // null. Only the simple editor is consulted, whatever editor is current.
    List<IFilter> logicalFilters = new ArrayList<IFilter>();
    List<FilterMeta> logicalMetas = getLogicalFilterMeta();

    for (FilterMeta filterMeta : logicalMetas) {
      String fieldCode =filterMeta.getFieldCode();
      List<IFilter> filters = simpleEditor.getFiltersByFieldCode(fieldCode);
      if (filters==null||filters.size()<=0) {
        continue;
      }
      for (IFilter filter : filters) {
        IFieldValue value = filter.getFieldValue();
        if (value == null || value.getFieldValues() == null
            || value.getFieldValues().size() == 0) {
          continue;
        }
        logicalFilters.add(filter);
      }
    }

    if (logicalFilters == null || logicalFilters.size() == 0) {
      return new ConditionVO[0];
    }
    else {
      return QueryTemplateConvertor.convertIFilter2ConditionVO4NCC(logicalFilters);
    }
  }

  /**
   * 注册自定义filter,参照editor
   * @param factory
   */
  public void registerFilterEditorFactory(IFilterEditorFactory factory) {
    if (factory == null) {
      return;
    }
    // Because the constructors run init immediately, a factory registered here only takes part in
    // filter editors requested after construction.
    getQueryContext().getFilterEditorManager().registerFilterEditorFactory(factory);
  }

  /**
   * 注册整个QueryTempletVO的处理类
   * @param processor
   */
  public void registerQueryTemplateTotalVOProceeor(
      IQueryTemplateTotalVOProcessor processor) {
    if (processor == null) {
      return;
    }
    // The processor is read in processQueryTempletTotalVO; since init already ran in the
    // constructor, it applies only to later initUIData or initQueryAreaData calls.
    getQueryContext().setQTTVoProcessor(processor);
  }

  public void registerDataPowerEnableJudger(IDataPowerEnableJudger judger) {
    getQueryContext().setDataPowerEnableJudger(judger);
  }

  /**
   * 注册数据权限过滤类
   * @param judger
   */
  public void registerDataPowerEnableJudger(IDataPowerAttrFilter judger) {
    // This overload stores a data-power attribute filter, which getSimpleQueryTree and
    // getCurrentQueryTree then set on each tree they return.
    getQueryContext().setDatapowerAttrFilter(judger);
  }

  /**
   * MetaCandidate工厂类，用以限制生成哪些MetaCandidate
   * @param candidateFactory
   */
  public void setCandidateFactory(ICandidateFactory candidateFactory) {
    // createCandidate only builds its own factory when this is null, so a factory set here is used
    // by later initUIData or initQueryAreaData calls in place of the one built during
    // construction.
    this.candidateFactory = candidateFactory;
  }

  /**
   * 得到自定义项处理器
   * @return
   */
  private DefQCVOProcessor getDefQCVOProcessor() {
    if (defQCVOProcessor == null) {
      defQCVOProcessor = new DefQCVOProcessor();
    }
    return defQCVOProcessor;
  }

  /**
   * @return 取出查询区内自定义项filter的属性路径与自定义项定义的映射关系
   */
  public Map<String, UserdefitemVO> getDPAttrpath_Defvo_Map() {
    // Returns the attribute-path map that loadTemplateVO stored on the processor, so it is filled
    // only once the template has loaded.
    return getDefQCVOProcessor().getDPAttrpath_Defvo_Map();
  }

  /**
   * 初始化查询区数据（模板翻译、自定义项处理、候选条件），不初始化编辑器
   * 
   * @throws BusinessException
   */
  public final void initQueryAreaData() throws BusinessException {

    // Runs the same data steps as initUIData: translate, process custom items, run the registered
    // processor, then build and init the candidate. It skips the isQstreeLoaded check and leaves
    // the editors untouched. It goes through getTotalVO, so it may load the template first.
    QueryTempletTotalVO totalVO = getTotalVO();

    if (totalVO != null) {

      if (totalVO.getTempletVO() != null) {
        // Translation runs only when the template header is present; custom-item processing and
        // the registered processor still run without it.
        QueryTranslator.translate(totalVO);
      }

      getDefQCVOProcessor().processNCCDefQCVOs(totalVO);

      processQueryTempletTotalVO(totalVO);

      // candidate用于编辑器的自定义条件进行元信息化披露
      this.candidate = createCandidate(totalVO);

      candidate.init();
    }
  }

  /**
   * 查询区域初始化方法，包括查询区数据和条件编辑器
   */
  public final void initUIData() throws BusinessException {
    // Order matters: the candidate must exist before initConditionEditor, since fixed, required
    // and default conditions are all read from it. When totalVO is null, getCandidate falls back
    // to an EmptyCandidate.
    QueryTempletTotalVO totalVO = getTotalVO();

    if (!this.isQstreeLoaded && totalVO != null) {

      if (totalVO.getTempletVO() != null) {
        QueryTranslator.translate(totalVO);
      }

      getDefQCVOProcessor().processNCCDefQCVOs(totalVO);

      processQueryTempletTotalVO(totalVO);

      candidate = createCandidate(totalVO);

      candidate.init();
    }

    initRegistry();

    // 预加载下某些查询类的meta数据
    loadMdinfoOfConditions();
    // 初始化编辑器
    initConditionEditor();

  }

  // 预加载查询条件用到的元数据
  private void loadMdinfoOfConditions() {

    // Reads the totalVO field directly, relying on getTotalVO having run earlier in initUIData.
    // Only entries marked as query conditions and not flagged as non-metadata are added as paths.
    // The load runs after each such path is added, so the same path info is loaded again with a
    // growing path list, and metadata errors are only logged.
    if (totalVO == null) return;
    QueryTempletVO parentVO = totalVO.getTempletVO();
    QueryConditionVO[] conditionVOs = totalVO.getConditionVOs();
    // 主实体对应beanid
    String mdID = parentVO.getMetaclass();
    if (StringUtils.isBlank(mdID)) return;
    if (!StringUtils.isBlank(mdID)) {
      MDPathInfo pathInfo = new MDPathInfo(mdID, null, true);
      pathInfo.setNeedLoadRelationBean(true);
      if (conditionVOs != null && conditionVOs.length > 0) {
        for (QueryConditionVO conVO : conditionVOs) {
          // Null flags count as false, so an entry needs an explicit true query-condition flag to
          // be loaded.
          boolean notMdCon =
              conVO.getIfNotMDCondition() == null ? false : conVO.getIfNotMDCondition();
          boolean queryCon = conVO.getIsCondition() == null ? false : conVO.getIsCondition();
          if (queryCon && !notMdCon) {
            pathInfo.addPath(conVO.getFieldCode());
            try {
              MDBaseQueryFacade.getInstance().loadMDByPath(new MDPathInfo[] {pathInfo});
            }
            catch (MetaDataException e) {
              Logger.error(e.getMessage(), e);
            }
          }
        }
      }
    }
  }

  /**
   * The factory is built from the totalVO passed on the first call and kept; later calls reuse it
   * regardless of their argument.
   */
  protected ICandidate createCandidate(QueryTempletTotalVO totalVO) {
    if (candidateFactory == null) {
      candidateFactory = new CandidateFactory(totalVO, getQueryContext());
    }
    return candidateFactory.createCandidate();
  }

  // 初始化SimpleEditor条件
  private void initConditionEditor() {
    // 在这里初始化编辑器
    initCriteriaEditor();
    // Runs after the conditions are added so the backup includes fixed, required and default
    // filters.
    backupDefaultCriteria();
  }

  private void initCriteriaEditor() {
    // Fixed conditions are added first, then required, then default, each into the simple editor
    // in that order.
    addFixConditions();
    addRequiredConditions();
    addDefaultConditions();
  }

  private void addFixConditions() {
    // Only the first child of the fixed tree's root is passed to the editor, as a whole subtree; a
    // root with no children adds nothing.
    QueryTree qt = getCandidate().getFixTree();
    if (qt.getChildCount(qt.getRoot()) == 0) {
      return;
    }
    QueryTreeNode fix_tn =
        (QueryTreeNode) qt.getChild(qt.getRoot(), 0);
    addFixSubTree2Editor(fix_tn);
    return;
  }

  private void addRequiredConditions() {
    List<FilterMeta> requiredMetas = getRequiredMetas();
    for (FilterMeta meta : requiredMetas) {
      addFilter2Editor(meta);
    }
  }

  /**
   * Merges the candidate's required metas with logical metas that are required but not fixed, then
   * sorts them by display sequence. A meta present in both lists is added twice.
   */
  private List<FilterMeta> getRequiredMetas() {
    List<FilterMeta> requiredMetas = new ArrayList<FilterMeta>();
    requiredMetas.addAll(getCandidate().getRequiredFilterMetas());
    List<FilterMeta> logicalMetas = getCandidate().getLogicalFilterMetas();
    for (FilterMeta logicalMeta : logicalMetas) {
      if (!logicalMeta.isRequired()) {
        continue;
      }
      if (logicalMeta.isFixCondition()) {
        continue;
      }
      requiredMetas.add(logicalMeta);
    }
    Collections.sort(requiredMetas, FilterMeta.byDispSequence());
    return requiredMetas;
  }

  private void addDefaultConditions() {
    List<FilterMeta> defaultMetas = getDefaultMetas();
    // 初始化条件编辑器
    for (FilterMeta meta : defaultMetas) {
      addFilter2Editor(meta);
    }
  }

  /**
   * Merges the candidate's default metas with logical metas that are default, not required and not
   * fixed, sorted by display sequence; required logical metas are left to getRequiredMetas.
   */
  private List<FilterMeta> getDefaultMetas() {

    List<FilterMeta> defaultMetas = new ArrayList<FilterMeta>();
    defaultMetas.addAll(getCandidate().getDefaultFilterMetas());
    List<FilterMeta> logicalMetas = getCandidate().getLogicalFilterMetas();
    for (FilterMeta logicalMeta : logicalMetas) {
      if (!logicalMeta.isDefault()) {
        continue;
      }
      if (logicalMeta.isRequired()) {
        continue;
      }
      if (logicalMeta.isFixCondition()) {
        continue;
      }
      defaultMetas.add(logicalMeta);
    }
    Collections.sort(defaultMetas, FilterMeta.byDispSequence());
    return defaultMetas;
  }

  /**
   * 加载模板vo
   * @throws BusinessException
   */
  private QueryTempletTotalVO loadTemplateVO() throws BusinessException {
    // Loads at most once: a non-null totalVO is returned as it is. The template id must be
    // non-empty or a localized BusinessException is thrown, and the service receives both the id
    // and the format VO.
    if (totalVO == null) {
      TemplateInfo tempinfo = getQueryContext().getTempInfo();
      ISearchAreaVOConvert service = NCLocator.getInstance().lookup(ISearchAreaVOConvert.class);
     
      if (StringUtils.isEmpty(tempinfo.getTemplateId())) {
        throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("0020nccloud_pub_0", "00020001-0484"));
      }
      totalVO =
          service.getTempletVOByPk(tempinfo.getTemplateId(),tempinfo.getQueryTreeFormatVO());
      // 查询当前VO的自定义项的实体类型
      String beanID = totalVO.getTempletVO().getMetaclass();
      // When the header has a metaclass and there are conditions, each condition's field code is
      // looked up as a custom-item attribute path for the stored org; otherwise an empty map is
      // stored on the processor.
      QueryConditionVO[] vos = totalVO.getConditionVOs();
      Map<String, UserdefitemVO> attrpath_defvo_map = new HashMap<String, UserdefitemVO>();
      if (beanID != null && vos != null && vos.length != 0) {
        List<String> attrpaths = extractAttrpaths(vos);
        String pk_org = tempinfo.getPk_Org();
        attrpath_defvo_map = getDefInfoMap(beanID, attrpaths, pk_org);
      }
      // 得到查询区域内的自定义项信息
      getDefQCVOProcessor().setAttrpath_Defvo_Map(attrpath_defvo_map);
    }
    return totalVO;
  }

  private Map<String, UserdefitemVO> getDefInfoMap(String beanID, List<String> attrpaths, String pk_org) throws BusinessException {
    return getDefInfoQueryService().queryUserdefitemVOsByPropertyNames(beanID, attrpaths, pk_org);
  }

  private IUserdefitemQryService getDefInfoQueryService() {
    return NCLocator.getInstance().lookup(
        IUserdefitemQryService.class);
  }

  /**
   * Keeps the condition order and any duplicate field codes.
   */
  private List<String> extractAttrpaths(QueryConditionVO[] vos) {
    List<String> attrpaths = new ArrayList<String>(); 
    for (QueryConditionVO vo : vos) {
      attrpaths.add(vo.getFieldCode());
    }
    return attrpaths;
  }

  /**
   * 后面处理totalvo
   * @param totalVO
   */
  protected void processQueryTempletTotalVO(QueryTempletTotalVO totalVO) {

    // Without a registered processor the total VO is left unchanged.
    if (getQueryContext().getQTTVoProcessor() != null) {

      getQueryContext().getQTTVoProcessor().processQueryTempletTotalVO(totalVO);

    }
  }

  /**
   * The SQL comes from the current editor's tree after the trimming done in
   * getCurrentQueryTree4SQL, so leaves whose meta is not a query condition do not contribute.
   */
  public String getWhereSql() {
    QueryTree tree = getCurrentQueryTree4SQL();
    String wheresql = tree.getQueryString();
    Logger.debug("wheresql【" + wheresql + "】");
    return wheresql;
  }

  private QueryTree getCurrentQueryTree4SQL() {
    // The predicate marks filter leaves whose meta is not a query condition and never marks logic
    // nodes; it is applied to the current tree, which getCurrentQueryTree has already stamped with
    // bean id and power settings.
    return getCurrentQueryTree().trimLeafNodes(new Predicate() {
      public boolean evaluate(Object object) {
        if (object instanceof FilterNode) {
          IFilter filter = (IFilter) ((FilterNode) object).getUserObject();
          FilterMeta filterMeta = (FilterMeta) filter.getFilterMeta();
          return !filterMeta.isCondition();
        }
        else {
          return false;
        }
      }
    });
  }

  /**
   * When the template info asks for automatic pk_org handling, an extra pk_org clause is appended
   * to the where part; otherwise the tree's own SQL is returned.
   */
  FromWhereSQL getTableJoinFromWhereSQL() {

    FromWhereSQL original =
        getCurrentQueryTree4SQL().getTableJoinFromWhereSQL();
    if (getQueryContext().getTempInfo().isAutoProcessPk_org()) {
      return createTableJoinFromWhereSQLAutoPk_org(original);
    }
    else {
      return original;
    }
  }

  private FromWhereSQL createTableJoinFromWhereSQLAutoPk_org(
      final FromWhereSQL original) {
    String from = original.getFrom();
    String where = original.getWhere();
    // With a generated clause C, the where part W becomes "W AND C"; a null clause keeps W. The
    // original must be a FromWhereSQLImpl, since its alias map is copied by cast.
    String pk_orgWhere = getAutoPk_orgWhere(original);
    String newWhere = pk_orgWhere == null ? where : where + " AND " + pk_orgWhere;
    FromWhereSQLImpl querySQL =
        new FromWhereSQLImpl(from, newWhere);
    querySQL.setAttrpath_alias_map(((FromWhereSQLImpl) original)
        .getAttrpath_alias_map());
    return querySQL;
  }

  /**
   * Combines the used filter metas with the pk_org clause and lets PKOrgWhereSQLGenerator resolve
   * table aliases through the original SQL's attribute-path lookup.
   */
  private String getAutoPk_orgWhere(final FromWhereSQL original) {
    Collection<FilterMeta> metas = getUsedFilterMetas();
    String pk_orgWhere = getPk_orgWhere(metas);
    ITableAliasQueryService aliasService = new ITableAliasQueryService() {
      public String getAliasByAttrpath(String attrpath) {

        return original.getTableAliasByAttrpath(attrpath);
      }
    };
    return PKOrgWhereSQLGenerator.genSQL4Children(metas, pk_orgWhere, aliasService);
  }

  /**
   * Finds a used meta whose field code equals pk_org ignoring case, takes the basic SQL of the
   * current editor's first pk_org filter and cuts it from the first occurrence of "pk_org", e.g.
   * "t.pk_org = 'x'" gives "pk_org = 'x'". Without such a meta, or with a null meta set, it
   * returns null.
   */
  private String getPk_orgWhere(Collection<FilterMeta> metas) {
    if (metas == null) {
      return null;
    }
    String pk_org = "pk_org";
    for (FilterMeta meta : metas) {
      if (meta.getFieldCode().equalsIgnoreCase(pk_org)) {
        List<IFilter> values = getCurrentCriteriaEditor().getFiltersByFieldCode(pk_org);
        String basicSql = values.get(0).getBasicSql();
        return basicSql.substring(basicSql.indexOf(pk_org));
      }
    }
    return null;
  }

  /**
   * Table-list counterpart of getTableJoinFromWhereSQL, with the same optional pk_org clause.
   */
  FromWhereSQL getTableListFromWhereSQL() {

    FromWhereSQL original =
        getCurrentQueryTree4SQL().getTableListFromWhereSQL();
    if (getQueryContext().getTempInfo().isAutoProcessPk_org()) {
      return createTableListFromWhereSQLAutoPk_org(original);
    }
    else {
      return original;
    }

  }

  private FromWhereSQL createTableListFromWhereSQLAutoPk_org(
      final FromWhereSQL original) {
    String from = original.getFrom();
    String where = original.getWhere();
    String pk_orgWhere = getAutoPk_orgWhere(original);
    String newWhere = pk_orgWhere == null ? where : where + " AND " + pk_orgWhere;
    FromWhereSQLImpl querySQL =
        new FromWhereSQLImpl(from, newWhere);
    querySQL.setAttrpath_alias_map(((FromWhereSQLImpl) original)
        .getAttrpath_alias_map());
    return querySQL;
  }

  /**
   * 获取未使用的条件对应Meta和条件对应Filter的MAP
   */
  public Map<FilterMeta, IFilter> getUnusedFilterMetas_Filter_Map() {

    // Walks the current editor's tree in preorder and keeps every leaf whose filter fails
    // isValidate. Insertion order follows the tree, and a meta met twice keeps its last filter.
    LinkedHashMap<FilterMeta, IFilter> meta_filter_map =
        new LinkedHashMap<FilterMeta, IFilter>();

    QueryTree treeModel =
        (QueryTree) getCurrentCriteriaEditor().getCriteria().getCriteriaObject();

    QueryTreeNode root = (QueryTreeNode) treeModel.getRoot();

    Enumeration<?> enu = root.preorderEnumeration();
    // The first element of a preorder enumeration is the root itself, which is skipped here.
    enu.nextElement();
    while (enu.hasMoreElements()) {
      QueryTreeNode node = (QueryTreeNode) enu.nextElement();
      if (node.isLeaf()) {
        IFilter filter = (IFilter) node.getUserObject();
        if (!filter.isValidate()) {
          meta_filter_map.put((FilterMeta) filter.getFilterMeta(), filter);
        }
      }
    }
    return meta_filter_map;
  }

  /**
   * 获取使用的条件对应Meta和条件对应Filter的MAP
   */
  public Map<FilterMeta, IFilter> getUsedFilterMetas_Filter_Map() {

    // Same walk as the unused variant, keeping leaves whose filter passes isValidate.
    LinkedHashMap<FilterMeta, IFilter> meta_filter_map =
        new LinkedHashMap<FilterMeta, IFilter>();

    QueryTree treeModel =
        (QueryTree) getCurrentCriteriaEditor().getCriteria().getCriteriaObject();

    QueryTreeNode root = (QueryTreeNode) treeModel.getRoot();

    Enumeration<?> enu = root.preorderEnumeration();
    enu.nextElement();
    while (enu.hasMoreElements()) {
      QueryTreeNode node = (QueryTreeNode) enu.nextElement();
      if (node.isLeaf()) {
        IFilter filter = (IFilter) node.getUserObject();
        if (filter.isValidate()) {
          meta_filter_map.put((FilterMeta) filter.getFilterMeta(), filter);
        }
      }
    }
    return meta_filter_map;
  }

  /**
   * 包含这些字段的条件*
   * @param fieldcodes
   * @return   
   */
  public Set<String> containField(final List<String> fieldcodes) {
    // Returns which of the given field codes occur among the current tree's filter nodes after
    // leaves failing isValidate are marked by the predicate; codes not in the tree are simply
    // absent from the result.
    Set<String> containcodes = new HashSet<String>();

    QueryTree tree = getCurrentQueryTree().trimLeafNodes(new Predicate() {
      public boolean evaluate(Object object) {
        if (object instanceof FilterNode) {
          IFilter filter = (IFilter) ((FilterNode) object).getUserObject();
          return !filter.isValidate();
        }
        else {
          return false;
        }
      }
    });
    QueryTreeNode root = (QueryTreeNode) tree.getRoot();
    Enumeration<?> e = root.preorderEnumeration();
    while (e.hasMoreElements()) {
      QueryTreeNode node = (QueryTreeNode) e.nextElement();
      if (node instanceof FilterNode) {
        IFilter filter = (IFilter) node.getUserObject();
        if (fieldcodes.contains(filter.getFilterMeta().getFieldCode())) {
          containcodes.add(filter.getFilterMeta().getFieldCode());
        }
      }
    }

    return containcodes;
  }

  public String getSqlDscrpt() {
    // Uses the same trimmed tree as getWhereSql, so the description matches the generated where
    // clause.
    String dscrpt = getCurrentQueryTree4SQL().getSqlDscrpt();
    Logger.debug("查询条件描述：" + dscrpt);
    return dscrpt;
  }

  /**
   * 获取当前的基本查询条件，取自传统模式编辑器
   */
  public List<IFilter> getGeneralQueryResultFilter(boolean isExcludeInValidFilter) {
    // Always reads the simple editor's tree, whatever editor is current.
    QueryTree treeModel = (QueryTree) simpleEditor.getCriteria().getCriteriaObject();
    return treeModel.getSingleLayerResultFilter(isExcludeInValidFilter);
  }

  public ConditionVO[] getGeneralCondtionVOs() {
    // Passes true for isExcludeInValidFilter before converting the filters.
    return QueryTemplateConvertor.convertIFilter2ConditionVO(getGeneralQueryResultFilter(true));
  }

  public HashSet<String> getUsedTableName() {

    // Takes the part of each field code before its last dot as a table name, e.g. "head.body.pk_x"
    // gives "head.body"; codes without a dot add nothing.
    HashSet<String> setTable = new HashSet<String>();

    QueryTree treeModel =
        (QueryTree) getCurrentCriteriaEditor().getCriteria().getCriteriaObject();

    List<IFilter> filterList = treeModel.getSingleLayerResultFilter(true);

    for (IFilter filter : filterList) {
      if (filter.getFilterMeta() instanceof FilterMeta) {
    	String fieldCode =((FilterMeta) filter.getFilterMeta()).getFieldCode();

          if (fieldCode == null || fieldCode.length() == 0) continue;
          int index = fieldCode.lastIndexOf(".");
          String tableName = null;
          if (index >= 0) {
            tableName = fieldCode.substring(0, index);
            setTable.add(tableName);
          }      
      }
    }
    return setTable;
  }

  /**
   * 获取没使用的条件对应Meta
   */
  public Set<FilterMeta> getUnusedFilterMetas() {

    // Set form of getUnusedFilterMetas_Filter_Map: same preorder walk with the root skipped,
    // keeping metas of leaves that fail isValidate.
    Set<FilterMeta> metas = new HashSet<FilterMeta>();

    QueryTree treeModel =(QueryTree) getCurrentCriteriaEditor().getCriteria().getCriteriaObject();

    QueryTreeNode root = (QueryTreeNode) treeModel.getRoot();

    Enumeration<?> enu = root.preorderEnumeration();
    enu.nextElement();
    while (enu.hasMoreElements()) {
      QueryTreeNode node = (QueryTreeNode) enu.nextElement();
      if (node.isLeaf()) {
        IFilter filter = (IFilter) node.getUserObject();
        if (!filter.isValidate()) {
          metas.add((FilterMeta) filter.getFilterMeta());
        }
      }
    }
    return metas;
  }

  /**
   * 获取使用到的条件对应Meta
   */
  public Set<FilterMeta> getUsedFilterMetas() {
    // Reads the current editor's tree; getPk_orgWhere relies on this set when looking for a pk_org
    // meta.
    QueryTree treeModel =
        (QueryTree) getCurrentCriteriaEditor().getCriteria().getCriteriaObject();
    return getUsedFilterMetas(treeModel);

  }
  /**
   * 获取使用到的条件对应Meta
   */
  private Set<FilterMeta> getUsedFilterMetas(QueryTree treeModel) {
    // A null tree gives null, which getPk_orgWhere treats as having no pk_org meta.
    if (treeModel == null) {
      return null;
    }
    Set<FilterMeta> metas = new HashSet<FilterMeta>();
    QueryTreeNode root = (QueryTreeNode) treeModel.getRoot();
    Enumeration<?> enu = root.preorderEnumeration();
    enu.nextElement();
    while (enu.hasMoreElements()) {
      QueryTreeNode node = (QueryTreeNode) enu.nextElement();
      if (node.isLeaf()) {
        IFilter filter = (IFilter) node.getUserObject();
        if (filter.isValidate()) {
          metas.add((FilterMeta) filter.getFilterMeta());
        }
      }
    }
    return metas;
  }

  /**
   * 创建一个过滤叶子节点使用的条件
   */
  private Predicate createFilterPredicate() {
    // Accepts every non-filter node and every non-required filter. A required filter passes only
    // when isValidate holds, and a required between filter only when it has exactly two non-null
    // value elements, e.g. values [v1, null] fail. The between check compares the operator's exact
    // class name, so subclasses fall through to isValidate.
    return new Predicate() {

      public boolean evaluate(Object object) {
        if (object instanceof FilterNode) {
          IFilter filter = (IFilter) ((FilterNode) object).getUserObject();
          if (filter.getFilterMeta().isRequired()) {
            // 通过运算符类名判断区间条件，并校验是否输入完整
            if (filter.getOperator().getClass().getName().equals(
                "nc.ui.querytemplate.operator.BetweenOperator")) {
              return filter.getFieldValue() == null ? false : filter.getFieldValue()
                  .getFieldValues().size() == 2
                  && filter.getFieldValue().getFieldValues().get(0) != null
                  && filter.getFieldValue().getFieldValues().get(1) != null;

            }
            return filter.isValidate();
          }
          return true;
        }
        else {
          return true;
        }
      }
    };
  }

  /**
   * Returns the simple editor's tree after stamping bean id, power flag, custom-item map and any
   * registered data-power filter on it, but only when the template header is loaded; fetchFilters
   * reads its filters.
   */
  private QueryTree getSimpleQueryTree() {
    QueryTree tree = (QueryTree) simpleEditor.getCriteria().getCriteriaObject();
    if (totalVO != null && totalVO.getTempletVO() != null) {
      tree.setBeanID(totalVO.getTempletVO().getMetaclass());
      tree.setPowerEnable(this.isPowerEnable);
      tree.setDPAttrpath_Defvo_Map(getDPAttrpath_Defvo_Map());
      if (createDataPowerAttrFilter() != null) {
        tree.setDataPowerAttrFilter(createDataPowerAttrFilter());
      }
    }
    return tree;
  }

  /**
   * Same stamping as getSimpleQueryTree, applied to whichever editor is current; the where SQL,
   * description, join forms, containField and guideline map all go through it.
   */
  private QueryTree getCurrentQueryTree() {
    QueryTree tree =
        (QueryTree) getCurrentCriteriaEditor().getCriteria().getCriteriaObject();
    if (totalVO != null && totalVO.getTempletVO() != null) {
      tree.setBeanID(totalVO.getTempletVO().getMetaclass());
      tree.setPowerEnable(this.isPowerEnable);
      tree.setDPAttrpath_Defvo_Map(getDPAttrpath_Defvo_Map());
      if (createDataPowerAttrFilter() != null) {
        tree.setDataPowerAttrFilter(createDataPowerAttrFilter());
      }
    }
    return tree;
  }

  private IDataPowerAttrFilter createDataPowerAttrFilter() {
    return getQueryContext().getDatapowerAttrFilter();
  }

  /**
   * 得到查询相关上下在
   * 
   * @return
   */
  public QueryConditionEditorContext getQueryContext() {
    return context;
  }

  /**
   * 找到模板注册中的MetaCandidate
   */
  public ICandidate getCandidate() {
    // The EmptyCandidate is stored in the field, so callers never get null; a later initUIData or
    // initQueryAreaData replaces it.
    if (candidate == null) {
      candidate = new EmptyCandidate();
    }
    return candidate;
  }

  /**
   * Adds the given metas to the simple editor and saves the default criteria again so the backup
   * includes them.
   */
  private void initFilterEditorData(List<IFilterMeta> toSetFilter) {
    for (IFilterMeta meta : toSetFilter) {
      addFilter2Editor((FilterMeta) meta);
    }
    backupDefaultCriteria();
  }

  /**
   * 整个QueryTempletTotalVO
   */
  public QueryTempletTotalVO getTotalVO() throws BusinessException {
    // The first call loads through loadTemplateVO; later calls return the stored VO.
    if (totalVO == null) {
      totalVO = loadTemplateVO();
    }
    return totalVO;
  }

  /**
   * 设置模板整体结构
   * @param totalVO
   */
  public void setTotalVO(QueryTempletTotalVO totalVO) {
    // A non-null VO stops getTotalVO from loading through the service, and null makes the next
    // call load again; the constructors have already loaded one before this can be called.
    this.totalVO = totalVO;
  }

  /**
   * 注册是否自动增加table name
   * @param isWithTBname
   */
  public void setWithTBname(boolean isWithTBname) {
    getQueryContext().setWithTBname(isWithTBname);
  }

  /**
   * @param isMultiTable
   */
  public void setMultiTable(boolean isMultiTable) {
    getQueryContext().setMultiTB(isMultiTable);
  }

  /**
   * 所有的meta信息，包含两种Meta数组
   * @return   
   */
  public List<FilterMeta> getAllFilterMeta() {
    return getCandidate().getAllDBMetas();
  }

  /**
   * @return 得到编辑器,或者该条件编辑器为Simple Editor，或者QueryTree Editor
   */
  public ICriteriaEditor getCurrentCriteriaEditor() {

    // Same field as getCriteriaEditor; null when the query type was neither "simple" nor "tree".
    return criteriaEditor;
  }

  public List<IFilterEditor> getSimpleEditorFilterEditors() {
    // Returns an empty list rather than null when no simple editor is set.
    if (simpleEditor == null) {
      return new ArrayList<IFilterEditor>();
    }
    return simpleEditor.getFilterEditors();
  }

  public List<IFilter> getQueryTreeFiltersByFieldCode(String fieldCode) {
    return null;
  }

  /**
   * 获得关联关系
   * @return
   */
  public Map<String, Object> getGuideLineMap() {
    // The current tree is stamped with bean and power settings before its guideline map is read.
    return getCurrentQueryTree().getGuideLineMap();
  }

  // //////////////////////////////////////////////
  //
  // 设置是否进行权限控制
  //

  public boolean isPowerEnable() {
    return isPowerEnable;
  }

  public void setPowerEnable(boolean isPowerEnable) {
    this.isPowerEnable = isPowerEnable;
  }

  /**
   * 获得查询方案
   * 
   * 直接解析查询区条件为queryScheme
   */
  public IQueryScheme getQueryScheme() {
    // Assembles the scheme in a fixed order: SQL pieces, logical conditions and filters come first
    // because fillNormalCondition later reads the "filters" entry; paging, bean id, time zone and
    // the field-keyed conditions follow.
    QueryScheme scheme = new QueryScheme();
    // SQL
    fetchSQLs(scheme);
    // 逻辑条件
    fetchLogicalCondition(scheme);
    // filters
    fetchFilters(scheme);
    // 来源查询区
    scheme.put("isFromNCC", "Y");

    // Simple mode takes the page size from tempinfo4web and tree mode from the format VO; either
    // is skipped when it carries no page info.
    if ("simple".equals(queryType)) {
      if(getQueryContext().getTempInfo().getTempinfo4web().getPageInfo()!=null){
        scheme.put("recordInPage", getQueryContext().getTempInfo().getTempinfo4web()
            .getPageInfo().getPageSize());
      }
    }else {
      if ("tree".equals(queryType)) {
        if(getQueryContext().getTempInfo().getQueryTreeFormatVO().getPageInfo()!=null)
        scheme.put("recordInPage", getQueryContext().getTempInfo().getQueryTreeFormatVO()
            .getPageInfo().getPageSize());
      }
    }
    // Reads the totalVO field directly, so the template and its header must be loaded; the
    // header's metaclass becomes bean_id.
    scheme.put("bean_id", totalVO.getTempletVO().getMetaclass());
    //时区
    fillClientTimeZoneInfo();
    // 填充查询条件
    fillNormalCondition(scheme);
    // 有bean_id时，若from部分为空则填写主表
    if (scheme.get("bean_id") != null && !"".equals(scheme.get("bean_id"))) {
      // The from part is filled only when a bean id is present, since the main table is derived
      // from it.
      fillFromPartWhenNull(scheme);
    }
    // The summary of description, tablejoin, tablelist and where is written through the
    // error-level logger on every call.
    NCCForUAPLogger.error(new StringBuilder().append("NCCQueryScheme:").append("description")
        .append(scheme.getSQLDescription("description")).append(";").append("tablejoin")
        .append(scheme.getSQLDescription("tablejoin")).append(";").append("tablelist")
        .append(scheme.getSQLDescription("tablelist")).append(";").append("where")
        .append(scheme.getSQLDescription("where")).append(";")
        .toString());
    return scheme;
  }
  

  private void fillFromPartWhenNull(IQueryScheme queryScheme) {

    // When the join form has no from part, the bean's main table serves as both table and alias,
    // e.g. table t becomes "t t" with an empty where, and the root path "." maps to that alias;
    // the result replaces "tablejoin".
    FromWhereSQL fromWhere = queryScheme.getTableJoinFromWhereSQL();
    if (null == fromWhere || StringUtils.isBlank(fromWhere.getFrom())) {
      String mtab = QuerySchemeUtils.getMainTableFromBean(queryScheme);
      FromWhereSQLImpl newfromWhere = new FromWhereSQLImpl(mtab + " " + mtab,"");
      Map<String, String> map = new HashMap<String,String>();
      map.put(".", mtab);
      newfromWhere.setAttrpath_alias_map(map);
      queryScheme.put("tablejoin", newfromWhere);
    }

  }

  private void fetchSQLs(QueryScheme scheme) {
    // Takes description, where, join and list SQL from the trimmed current tree's own scheme. A
    // where part that is just "and" after trimming, in any case, is stored as null, e.g. " AND "
    // becomes null.
    IQueryScheme sqlQS = getCurrentQueryTree4SQL().getQueryScheme();

    scheme.putSQLDescription((String) sqlQS.get("description"));
    String where_sql =sqlQS.getWhereSQLOnly()==null?null:sqlQS.getWhereSQLOnly().trim();
    scheme.putWhereSQLOnly("and".equalsIgnoreCase(where_sql)?null:where_sql);
    scheme.putTableJoinFromWhereSQL(sqlQS.getTableJoinFromWhereSQL());
    scheme.putTableListFromWhereSQL(sqlQS.getTableListFromWhereSQL());

  }

  private void fetchLogicalCondition(QueryScheme scheme) {
    // Logical conditions always come from the simple editor's filters, as getLogicalConditionVOs
    // reads.
    scheme.putLogicalCondition(getLogicalConditionVOs());

  }

  private void fetchFilters(QueryScheme scheme) {
    // Filters always come from the simple editor's tree, even in tree mode; fillNormalCondition
    // builds the condition map from them.
    scheme.put("filters", getSimpleQueryTree().getFilters());
  }

  //========================= 以下为操作相关=========================//
  public void setDefQCVOProcessor(DefQCVOProcessor defQCVOProcessor) {
    // After replacement, getDPAttrpath_Defvo_Map reads from the new processor rather than from the
    // map loadTemplateVO stored on the previous one.
    this.defQCVOProcessor = defQCVOProcessor;
  }

  public ICriteriaEditor getCriteriaEditor() {
    return criteriaEditor;
  }

  public void setCriteriaEditor(ICriteriaEditor criteriaEditor) {
    // Switches which editor the where SQL, pk_org lookup, used and unused filter methods and
    // guideline map read.
    this.criteriaEditor = criteriaEditor;
  }

  public SimpleEditor getSimpleEditor() {
    return simpleEditor;
  }

  public void setSimpleEditor(SimpleEditor simpleEditor) {
    // Several methods use the simple editor directly, so replacing it changes where filters,
    // logical conditions, general conditions and the default backup come from.
    this.simpleEditor = simpleEditor;
  }

  public QueryTreeEditor getTreeEditor() {
    return treeEditor;
  }

  public void setTreeEditor(QueryTreeEditor treeEditor) {
    // initTreeQueryCondition adds its subtree to this field; getCurrentCriteriaEditor only returns
    // it when it is also set as the current editor.
    this.treeEditor = treeEditor;
  }

  
}
