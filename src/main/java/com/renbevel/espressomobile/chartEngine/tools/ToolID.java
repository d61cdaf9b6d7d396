/*
 * Hands out per-type numbers that are appended to a type's string form to make tool keys. One
 * shared instance keeps, in toolIDMap, the highest number recorded for each type. getToolKey draws
 * from it for new tools, setToolKey raises it for keys passed in, and ResetIDs makes every type
 * start again at 0.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ToolType;

import java.util.HashMap;

public class ToolID {
	private final String LOG_TAG= this.getClass().getSimpleName();
	private static ToolID instance;
	public HashMap<ToolType,Integer> toolIDMap = new HashMap<ToolType,Integer>();
	
	private ToolID(){
		
	}
	
	public static synchronized ToolID getInstance() {
		if(instance == null)
			instance = new ToolID();
		return instance;
	}
	
	/**
	 * The first key for a type is 0, without consulting the chart. After that the lowest number
	 * from 0 to the stored maximum that no key on the chart uses is reused, and only when all are
	 * taken does the maximum grow by one. E.g. maximum 2 with keys ending in 0 and 2 on the chart
	 * returns 1 and leaves the maximum at 2.
	 */
	private synchronized int increment(ToolType tooltype , HashMap<String, AbstractTool> ToolsonChart ) {
		if(this.toolIDMap.containsKey(tooltype)){
			int currentValue = this.toolIDMap.get(tooltype);
			for(int counter =0; counter <= currentValue ;counter++){
				if(!ToolsonChart.containsKey(tooltype.toString()+counter)){
					return counter;
				}
			}
			this.toolIDMap.put(tooltype, currentValue+1);
			return currentValue+1;
		}else{
			this.toolIDMap.put(tooltype, 0);
			return 0;
		}
	}
	
	public void ResetIDs(){
		this.toolIDMap.clear();
	}
	
	public String getToolKey(ToolType tooltype , HashMap<String, AbstractTool> ToolsonChart) {
		// CROSS_HAIR and CHART_ORDER keys carry no number, so each of these types has one fixed
		// key.
		if(tooltype == ToolType.CROSS_HAIR || tooltype == ToolType.CHART_ORDER)
			return tooltype.toString();
		else
			return tooltype.toString()+increment(tooltype , ToolsonChart);
	}
	
	public void setToolKey(ToolType tooltype, String keyName ) {
		 try {
			 // The split falls between a non-digit and a following digit, so a key like LINE12
			 // gives LINE and 12; a key with no digit leaves one part, and the caught index error
			 // means nothing is recorded.
			 String[] breakPattern = keyName.split("(?<=\\D)(?=\\d)");
			 int counter = Integer.parseInt(breakPattern[1]);

			 if(toolIDMap.containsKey(tooltype))
			 {
				 // The counter only moves upward, so it keeps the largest number seen.
				 if(counter > toolIDMap.get(tooltype))
					 toolIDMap.put(tooltype, counter);
			 }
			 else
			 {
				 toolIDMap.put(tooltype, counter);
			 }			 
		} catch (Exception e) {
			e.getMessage();
		}
	}
	

}
