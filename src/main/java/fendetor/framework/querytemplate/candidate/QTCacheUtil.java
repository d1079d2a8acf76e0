/*
 * Loads query template data through IQTDataQueryService and keeps two caches in step: one maps the
 * template's CE key to its id, and the other maps the id to a cloned total VO with its time stamp.
 * getQTData takes the id from the info or from the key cache. On a cache hit it has the service
 * validate the stored time stamp and reuses the cached VO when the reply carries none; otherwise
 * it loads the template and caches it afresh.
 */
package fendetor.framework.querytemplate.candidate;

import nc.bs.framework.common.NCLocator;
import nc.bs.logging.Logger;
import nc.itf.uap.qrytemplate.IQTDataQueryService;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.querytemplate.QueryTempletData;
import nc.vo.querytemplate.QueryTempletTotalVOWithTS;

import fendetor.framework.web.querytemplet.TemplateInfo;

public class QTCacheUtil {
	public static QueryTempletData getQTData(TemplateInfo info) throws BusinessException {
		return getQTDataPrivate(info);
	}

	/**
	 * A missing template id is looked up in QTKeyIDCache. A template cached under the id is
	 * checked against its time stamp; otherwise it is loaded from the service and cached.
	 */
	private static QueryTempletData getQTDataPrivate(TemplateInfo info) throws BusinessException {
		String id = info.getTemplateId();
		if (isEmpty(id)) {
			id = QTKeyIDCache.get(info.getCEKey());
			if (isEmpty(id)) {
				return getQTVOWithInfoAndCached(info);
			}
		}
		QueryTempletTotalVOWithTS vo = QTIDVOCache.get(id);
		if (vo == null) {
			return getQTVOWithInfoAndCached(info);
		}
		return getQTVOWithTSValidationAndCached(info, vo);
	}

	private static QueryTempletData getQTDataByInfo(TemplateInfo info) throws BusinessException {
		return getQueryService().getQueryTempletData(info);
	}

	private static QueryTempletData getQTVOWithInfoAndCached(TemplateInfo info) throws BusinessException {
		// Returns null without touching either cache when the service finds no template.
		QueryTempletData qtData = getQTDataByInfo(info);
		if (qtData == null) {
			return null;
		}
		QueryTempletTotalVO qttvo = qtData.getQueryTempletTotalVO();
		String id = qttvo.getTempletVO().getId();
		// Caches under the key from the info and the id taken from the loaded VO.
		cacheKey_ID_QTTVO(info.getCEKey(), id, qttvo);

		log("*****Not find in Cache but find in DB*****\n", info.getCEKey(), id,
				String.valueOf(qttvo.getTempletVO().getTs()));
		return qtData;
	}

	private static QueryTempletData getQTVOWithTSValidation(TemplateInfo info) throws BusinessException {
		return getQueryService().getQueryTempletDataWithTSValidation(info);
	}

	private static QueryTempletData getQTVOWithTSValidationAndCached(TemplateInfo info, QueryTempletTotalVOWithTS tsvo)
			throws BusinessException {
		// The cached stamp is sent to the service; a reply without a VO is taken to mean the
		// cached copy can be used.
		info.setTs(tsvo.getTs());
		QueryTempletData qtdata = getQTVOWithTSValidation(info);
		QueryTempletTotalVO vo = qtdata.getQueryTempletTotalVO();
		String id = null;
		if (vo == null) {
			// The cached VO is cloned before use, and the id and the info are written back so the
			// returned data carries them.
			QueryTempletTotalVO clonedQTVO = (QueryTempletTotalVO) tsvo.getQueryTempletTotalVO().clone();
			qtdata.setQueryTempletTotalVO(clonedQTVO);

			id = clonedQTVO.getTempletVO().getId();

			info.setTemplateId(id);
			qtdata.setTemplateInfo(info);

			log("*****Find in Cache*****\n", info.getCEKey(), id, info.getTs());
		} else {
			id = vo.getTempletVO().getId();
			// A reply carrying a VO replaces both cache entries with the new template.
			cacheKey_ID_QTTVO(info.getCEKey(), id, vo);

			log("*****Find in Cache but TS changed*****\n", info.getCEKey(), id, String.valueOf(vo.getTempletVO().getTs()));
		}

		return qtdata;
	}

	private static void cacheKey_ID_QTTVO(String key, String id, QueryTempletTotalVO qttvo) {
		// The key-to-id entry is written even when the VO is null; the id-to-VO entry is written
		// only when it is not.
		QTKeyIDCache.put(key, id);
		if (qttvo == null) {
			return;
		}
		QueryTempletTotalVOWithTS tsvo = new QueryTempletTotalVOWithTS();
		tsvo.setQueryTempletTotalVO((QueryTempletTotalVO) qttvo.clone());

		UFDateTime ts = qttvo.getTempletVO().getTs();
		// A missing or blank time stamp is stored as Unknown.
		if (isEmpty(ts))
			tsvo.setTs("Unknown");
		else {
			tsvo.setTs(ts.toString());
		}
		QTIDVOCache.put(id, tsvo);
	}

	private static void log(String msg, String ceKey, String pk_templet, String ts) {
		StringBuilder sb = new StringBuilder();
		sb.append(msg);
		sb.append("\nKEY:");
		sb.append(ceKey);
		sb.append("\nID:");
		sb.append(pk_templet);
		sb.append("\nTS:");
		sb.append(ts);
		Logger.debug(sb.toString());
	}

	private static boolean isEmpty(Object object) {
		// A value counts as empty after its string form is trimmed, so an all-space id is treated
		// like a missing one.
		return (object == null) || (object.toString().trim().length() == 0);
	}

	private static IQTDataQueryService getQueryService() {
		return NCLocator.getInstance().lookup(IQTDataQueryService.class);
	}
}
