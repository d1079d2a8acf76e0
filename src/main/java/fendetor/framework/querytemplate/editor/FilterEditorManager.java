/*
 * Creates filter editors by asking registered factories in registration order and falling back to
 * a built-in default. Factories and default filters have to be registered before the editors that
 * should use them are created. A default filter registered for a meta is cloned and set on each
 * new editor for that meta.
 */
package fendetor.framework.querytemplate.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.IFilterMeta;

public class FilterEditorManager {

	private QueryConditionEditorContext context = null;

	/**
	 * Reads the manager's context each time it runs and builds a DefaultFilterEditor from the
	 * meta.
	 */
	private IFilterEditorFactory defaultFactory = new IFilterEditorFactory() {

		public IFilterEditor createFilterEditor(IFilterMeta meta) {
			return new DefaultFilterEditor(context, meta);
		}

	};

	/**
	 * Nulls are rejected on registration. Duplicates are allowed, and the first factory that
	 * returns a non-null editor wins.
	 */
	private List<IFilterEditorFactory> factorys = new ArrayList<IFilterEditorFactory>();
	
	/**
	 * Keyed by the meta's equals and hashCode. Registering the same meta again replaces the
	 * earlier filter.
	 */
	private Map<IFilterMeta, IFilter> filtermeta_filter_map = new HashMap<IFilterMeta, IFilter>();
	

	public FilterEditorManager(QueryConditionEditorContext context) {
		this.context = context;
	}
		
	/**
	 * 生成FilterEditor之前, 进行注册
	 * 
	 * @param factory
	 */
	public void  registerFilterEditorFactory(IFilterEditorFactory factory) {
		if (factory != null) {
			this.factorys.add(factory);
		}
	}

	/**
	 * 生成FilterEditor之前, 进行注册
	 * 
	 * @param meta
	 * @param filter
	 *            void
	 */
	public void registerDafaultValue(IFilterMeta meta, IFilter filter) {
		// A null filter is stored too. isContainsDefaultValue then reports true, but
		// createFilterEditor applies nothing for that meta.
		this.filtermeta_filter_map.put(meta, filter);
	}

	/**
	 * 是否包含默认值
	 * 
	 * @param meta
	 * @return boolean
	 */
	public boolean isContainsDefaultValue(IFilterMeta meta) {
		return this.filtermeta_filter_map.containsKey(meta);
	}
	
	public IFilterEditor createFilterEditor(IFilterMeta meta) {
		IFilterEditor editor = null;
		
		for (IFilterEditorFactory f : this.factorys) {
			editor = f.createFilterEditor(meta);
			if (null != editor) {
				break;
			}
		}
		if (null == editor) {
			editor = this.defaultFactory.createFilterEditor(meta);
		}
		
		// The registered filter is cloned, so editors never share it or change it.
		IFilter defaultFilter = this.filtermeta_filter_map.get(meta);
		if(defaultFilter != null)
			editor.setFilter((IFilter)defaultFilter.clone());
		
		return editor;
	}

	/**
	 * Registered factories receive the filter's meta. The fallback builds a DefaultFilterEditor
	 * around the passed filter itself, so the later setFilter call writes the clone's meta,
	 * operator and split value back into that same object.
	 */
	public IFilterEditor createFilterEditor(IFilter filter) {
		IFilterEditor editor = null;
		for (IFilterEditorFactory f : this.factorys) {
			editor = f.createFilterEditor(filter.getFilterMeta());
			if (null != editor) {
				break;
			}
		}
		if (null == editor) {
			editor = new DefaultFilterEditorFactory(filter).createFilterEditor(filter.getFilterMeta());
		}
		editor.setFilter((IFilter) filter.clone());
		return editor;
	}

	/**
	 * 默认的FilterEditor工厂，用给定的filter创建编辑器
	 */
	class DefaultFilterEditorFactory implements IFilterEditorFactory {
		/**
		 * Stays null when the no-argument constructor is used.
		 */
		private IFilter filter = null;

		DefaultFilterEditorFactory() {
		}

		DefaultFilterEditorFactory(IFilter filter) {
			this.filter = filter;
		}

		/**
		 * The meta argument is ignored, and the editor is built from the captured filter.
		 */
		public IFilterEditor createFilterEditor(IFilterMeta meta) {
			return new DefaultFilterEditor(context, filter);
		}

	}
}
