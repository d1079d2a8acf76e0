/*
 * Base for value element editors: it keeps ActionListeners in an EventListenerList and notifies
 * them through fireActionPerformed, which subclasses or other callers trigger.
 */
package fendetor.framework.querytemplate.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.EventListenerList;

@SuppressWarnings("serial")
public abstract class AbstractFieldValueElementEditor implements IFieldValueElementEditor {

	protected EventListenerList listenerList = new EventListenerList();
	
	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class, l);
	}

	public void fireActionPerformed(ActionEvent evt) {
		ActionListener[] ls = listenerList.getListeners(ActionListener.class);
		if (ls == null) {
			return;
		}
		for (ActionListener listener : ls) {
			if (listener == null) {
				continue;
			}
			// With a null event, each listener gets its own new ActionEvent with this editor as
			// source, id 0 and that listener's class name as the command.
			listener.actionPerformed(evt==null? new ActionEvent(this, 0, listener.getClass().getName()) : evt);
		}
	}
}
