package fendetor.baseapp.apppermchange.event;

import java.util.List;

import nc.bs.businessevent.AbstractBusinessEvent;

/**
 * Business event raised when app permissions change; carries the list of
 * changed subjects as its user object.
 */
public class AppPermChangeEvent extends AbstractBusinessEvent {
  private static final long serialVersionUID = 6592941669616826702L;

  private List<String> changeSubjects = null;

  /**
   * Constructor for AppPermChangeEvent
   * 
   * @param sourceID
   *          String
   * @param eventType
   *          String
   */
  public AppPermChangeEvent(String sourceID, String eventType) {
    super(sourceID, eventType);
  }

  /**
   * The list is kept by reference, so later changes by the caller show through getChangeSubjects
   * and getUserObject.
   */
  public AppPermChangeEvent(String sourceID, String eventType, List<String> changeSubjects) {
    super(sourceID, eventType);
    this.setChangeSubjects(changeSubjects);
  }

  /**
   * Returns the change-subject list, which is null when the two-argument constructor was used.
   */
  public Object getUserObject() {
    return changeSubjects;
  }

  public List<String> getChangeSubjects() {
    return changeSubjects;
  }

  public void setChangeSubjects(List<String> changeSubjects) {
    this.changeSubjects = changeSubjects;
  }

}
