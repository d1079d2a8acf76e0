// Stand-in for the platform's background task holder (only named by a service contract).
package nc.bs.pub.taskcenter;

public class TaskAdminPojo {
}
