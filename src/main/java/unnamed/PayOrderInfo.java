/*
 * Reads the answer to a payment order request: StatusInfo becomes statusInfo, and Param3 and
 * OrderInfo are copied only when the status reports success.
 */
package unnamed;

public final class PayOrderInfo {
	public LoadResult statusInfo;
	public String param3;
	public String orderInfo;
	
	public PayOrderInfo(JsonObject jo) throws JsonException{
	
		// Both fields start empty so that a failed status or missing keys leave them as "".
		this.param3  = "";
		this.orderInfo = "";
		// A missing StatusInfo passes null to LoadResult.
		statusInfo = new LoadResult(jo.has("StatusInfo") ? jo.getJsonObject("StatusInfo") : null);
		
		if(statusInfo.success){
			if(jo.has("OrderNO"))   jo.getLong("OrderNO");          
			if(jo.has("Subject"))   jo.getString("Subject");
			if(jo.has("Fee"))   jo.getString("Fee");              
			if(jo.has("PayType"))   jo.getInt("PayType");
			if(jo.has("Param1"))   jo.getString("Param1");
			if(jo.has("Param2"))   jo.getString("Param2");
			param3           = jo.has("Param3") ? jo.getString("Param3") : "";
			orderInfo           = jo.has("OrderInfo") ? jo.getString("OrderInfo") : "";
		}
	}
}
