package com.veldara.create.h5.plugin;

import java.util.UUID;

/**
 * 该类存放H5的Action和Extras
 */
public class BN_H5 {

	/**
	 * 慢病
	 */
	public static final int TASKID_ADD_SLOW_DISEASE = UUID.randomUUID()
			.hashCode();

}
