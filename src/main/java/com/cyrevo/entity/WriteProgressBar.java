/*
 * Abstract progress sink whose subclasses implement write; isSendProgress throttles updates so
 * they report only when the whole percent rises.
 */
package com.cyrevo.entity;

/**
 * 返回进度条信息
 */
public abstract class WriteProgressBar {
	private long total;
	private int curProportion;

	public final long getTotal() {
		return total;
	}
	public final void setTotal(long total) {
		this.total = total;
	}
	public abstract void write(long byteWritten, long totalSize);
	/**
	 * True at 0 or total; otherwise true only on a higher percent, e.g. total 1000 and send 25
	 * give 2.
	 */
	public boolean isSendProgress(long total,long send){
		boolean isSend = true;
		if(send!=0 && send!=total){
			double proportion = total/100.;
			int proportionNew = (int)(send/proportion);
			if(proportionNew>curProportion){
				curProportion = proportionNew;
			}else{
				isSend = false;
			}
		}
		return isSend;
	}
}
