/*
 * Flattens a MessageReceiveConfig into a front-end row: a prefixed type ID, type name, reference
 * PK, code and name, and three channel flags. The constructor derives all fields from the config,
 * with a special case for type 86, and getShowId builds the prefixed ID.
 */
package fendetor.pubitf.baseapp.prealertbase;

/**
 * 用于展示接收人配置信息 转换成前台载体
 *
 */
public class MessageReceiveVO {

	private String receiverTypeID;
	private String receiverTypeName;
	private String refPK;
	private String refCode;
	private String refName;
	private boolean messageCenter;// 消息中心
	private boolean email;// 邮箱
	private boolean phone;// 手机

	public MessageReceiveVO() {
		super();
	}

	public MessageReceiveVO(MessageReceiveConfig msgCfg) {
		super();
		// The type ID and the enum value together give the prefixed ID through getShowId.
		this.receiverTypeID = getShowId(msgCfg.getType().getId(), (String) msgCfg.getConstEnum().getValue());
		this.receiverTypeName = msgCfg.getType().getName();
		this.refPK = (String) msgCfg.getConstEnum().getValue();
		this.refCode = msgCfg.getConstEnum().getName();
		this.refName = msgCfg.getRefName();
		// For type 86 the code column shows the PK and the name column shows the type name,
		// overriding the two values set just above.
		if (msgCfg.getType().getId() == 86) {
			// 特殊处理的接收方，编码栏目显示pk
			this.refCode = (String) msgCfg.getConstEnum().getValue();
			this.refName = msgCfg.getType().getName();
		}
		boolean[] checkValue = msgCfg.getCheckValue();
		// Indexes 0, 1 and 2 map to message center, email and phone; a null or empty array leaves
		// all three false.
		if (checkValue!=null && checkValue.length > 0) {
			this.messageCenter = checkValue[0];
			this.email = checkValue[1];
			this.phone = checkValue[2];
		}
	}

	public String getReceiverTypeID() {
		return receiverTypeID;
	}

	public void setReceiverTypeID(String receiverTypeID) {
		this.receiverTypeID = receiverTypeID;
	}

	public String getReceiverTypeName() {
		return receiverTypeName;
	}

	public void setReceiverTypeName(String receiverTypeName) {
		this.receiverTypeName = receiverTypeName;
	}

	public boolean isMessageCenter() {
		return messageCenter;
	}

	public void setMessageCenter(boolean messageCenter) {
		this.messageCenter = messageCenter;
	}

	public boolean isEmail() {
		return email;
	}

	public void setEmail(boolean email) {
		this.email = email;
	}

	public boolean isPhone() {
		return phone;
	}

	public void setPhone(boolean phone) {
		this.phone = phone;
	}

	public String getRefPK() {
		return refPK;
	}

	public void setRefPK(String refPK) {
		this.refPK = refPK;
	}

	public String getRefCode() {
		return refCode;
	}

	public void setRefCode(String refCode) {
		this.refCode = refCode;
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String refName) {
		this.refName = refName;
	}

	/**
	 * 获取带前缀的数据face id
	 * 
	 * @param originId
	 * @param refPK
	 * @return
	 */
	public String getShowId(int originId,String refPK) {
		// Known type IDs get a fixed suffix, so 2 gives "2_role". Type 86 appends the reference
		// PK, so 86 with PK "abc" gives "86_abc". Any other ID, say 5, becomes just "5".
		String idString = "";
		switch (originId) {
		case 1:
			idString = "1_user";
			break;
		case 2:
			idString = "2_role";
			break;
		case 3:
			idString = "3_post";
			break;
		case 6:
			idString = "6_usergroup";
			break;
		case 7:
			idString = "7_rolegroup";
			break;
		case 11:
			idString = "11_responsibility";
			break;
		case 12:
			idString = "12_person";
			break;
		case 86:
			idString = "86_" +refPK;
			break;
		default:
			idString = originId + "";
		}
		return idString;
	}
}
