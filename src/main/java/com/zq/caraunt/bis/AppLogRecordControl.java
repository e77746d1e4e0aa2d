/*
 * Starts asynchronous submissions of app log entries and reviews, each handed to a task that
 * reports back through the caller's IAddLogResult. AddAppLog builds its request from the log
 * arguments plus the stored user, while AddReview sends a request the caller has already filled.
 */
package com.zq.caraunt.bis;

import android.content.Context;

import com.zq.caraunt.asynctask.AttentionTask;
import com.zq.caraunt.asynctask.SendReviewTask;
import com.zq.caraunt.enums.VisitModeEnum;
import com.zq.caraunt.interfaces.IAddLogResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.index.AttentionRequestParam;
import com.zq.caraunt.model.index.ReviewRequestParam;
import com.zq.caraunt.utils.ConfigHelper;

/**
 * 记录访问记录、点赞以及评论
 */
public class AppLogRecordControl {

	public static void AddAppLog(Context context,String DataType,int LogType,int DataID,IAddLogResult iAddLogResult)
	{
		User user = ConfigHelper.GetUserInfo(context);
		
		AttentionRequestParam attentionRequestParam = new AttentionRequestParam();
		attentionRequestParam.setDataType(DataType);
		attentionRequestParam.setLogType(LogType);
		attentionRequestParam.setDataID(DataID);
		// With no stored user the entry is sent in anonymous visit mode with user ID "0".
		// Otherwise it carries the stored user's ID and the registered-user visit mode.
		if (user==null) {
			attentionRequestParam.setVisitMode(VisitModeEnum.Anonymous.GetEnumValue());
			attentionRequestParam.setUserID("0");
		}else {
			attentionRequestParam.setVisitMode(VisitModeEnum.RegisterUser.GetEnumValue());
			attentionRequestParam.setUserID(user.getUserId());
		}
		
		// The callback is passed into the task, so the result comes from the task and not from
		// this method, which returns nothing.
		AttentionTask task = new AttentionTask(context, attentionRequestParam,iAddLogResult);
		task.execute();
	}
	
	public static void AddReview(Context context,ReviewRequestParam requestParam,IAddLogResult iAddLogResult){
		
		SendReviewTask task = new SendReviewTask(context, requestParam,iAddLogResult);
		task.execute();
	}
}
