package com.dianping.eunomia;

/**
 * Stands in for ModuleConfigManager of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class ModuleConfigManager {
}
