/*
 * Holds an upload reply's code, message and root string and links back to its request. toString
 * appends totalCount to the base description.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class UploadImageResponse extends BaseResponse {
	final UploadImageRequest owner;
	public int totalCount;

	public String root;
	public UploadImageResponse(UploadImageRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", totalProperty= ");
		sb.append(totalCount);
		return sb.toString();
	}
}
