// Stand-in for the report engine's base condition processor that report plug-ins extend.
package com.ufida.report.anareport.base;

import nc.itf.iufo.freereport.extend.IQueryConditionProcessor;

public abstract class DefaultConditionProcessor implements IQueryConditionProcessor {
}
