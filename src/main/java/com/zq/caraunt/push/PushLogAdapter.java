package com.zq.caraunt.push;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.usercenter.PersonImg;
import com.zq.caraunt.model.usercenter.PersonImgInfo;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.other.StringUtils;
import com.zq.controls.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class PushLogAdapter extends BaseAdapter{
    private List<PushLogInfo> list = new ArrayList<PushLogInfo>();
    private LayoutInflater layoutInflater;
    private Context context;
    private MyHandler myHandler;
 
    public PushLogAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    	this.context = context;
     }
    
    /**
     * 清除数据
     */
    public void ClearData(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据
     */
    public void AddMoreData(List<PushLogInfo> data){
      list.addAll(data);
      notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
     
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.user_pushlog_item,parent, false);
            holder.layout_num = (RelativeLayout)convertView.findViewById(R.id.layout_num);
            holder.img_logo = (NetImageView) convertView.findViewById(R.id.img_logo);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(R.id.HOLDER, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.HOLDER);
        }
        PushLogInfo info = list.get(position);
        holder.tv_title.setText(info.getTitle());
        holder.tv_content.setText(info.getContent());
        holder.tv_time.setText(info.getTime());
        
        /**0：系统消息 1：普通消息*/
        int pushtype = info.getPushtype();
        if(pushtype == 0){
        	holder.img_logo.setImageResource(R.drawable.icon_sys_msg);
        }else{
        	String url = info.getHeadimg();
            if(!StringUtils.isEmpty(url)){
            	holder.img_logo.setImageUrl(ZQParams.GetHeadImageParam(url));
            }
            
            //检查是否有更新
            new GetImageUrl(String.valueOf(info.getCompanyid()), info.getHeadimg(), holder.img_logo);
        }
       
        int num = PushSqlite.queryUnreadByCid(String.valueOf(info.getCompanyid()), String.valueOf(info.getReceiveid()), String.valueOf(info.getPushtype()));
        if(num > 0){
        	holder.layout_num.setVisibility(View.VISIBLE);
        	if(num > 99){
        		holder.tv_num.setText("99");
        		holder.tv_num.setTextSize(8);
        	}else{
        		holder.tv_num.setText(String.valueOf(num));
        	}
        }
        else{
        	holder.layout_num.setVisibility(View.GONE);
        }
        
    	convertView.setTag(R.id.OBJ, info);
        return convertView;
    }
 
    static class ViewHolder {
    	RelativeLayout layout_num;
        NetImageView img_logo;
        TextView tv_title;
        TextView tv_num;
        TextView tv_content;
        TextView tv_time;
    }
   
    private class MyHandler extends Handler{
    	@Override
		public void handleMessage(Message msg) {
    		switch(msg.what){
    		case 1:
    		NetImageView netImageView = (NetImageView)msg.obj;
    			String img = msg.getData().get("img").toString();
    			 netImageView.setImageUrl(ZQParams.GetHeadImageParam(img));
    			break;
    		default:
    			break;
    		}
    	}
    }
    
	/** 获取用户资料 */
	private class GetImageUrl implements Runnable {
		// 目标节点
		NetImageView netImageView;
		String id;
		String headimg;
		public GetImageUrl(String id,String headimg,NetImageView netImageView){
			myHandler = new MyHandler();
			this.id = id;
			this.headimg = headimg;
			this.netImageView = netImageView;
			new Thread(this).start();
		}

		public void run() {
			System.out.println("GetImageUrl id "+id);
			PersonImg personResult = ZQFactory.Instance().CreateUser().GetPersonImg(id);
			if (personResult != null) {
				PersonImgInfo personImgInfo = personResult.getInfo();
				if(personImgInfo != null){
					String img = personImgInfo.getImg();
					if(!img.equals(headimg)){
						System.out.println("插入中");
						PushSqlite.updateUserHeadImg(id, img);
						Message msg = new Message();
						msg.what = 1;
						msg.obj = netImageView;
						Bundle bundle = new Bundle();
						bundle.putString("img", img);
						msg.setData(bundle);
						myHandler.sendMessage(msg);
					}else{
						myHandler.sendEmptyMessage(2);
					}
				}
			} else {
				System.out.println("查询不到用户资料");
				myHandler.sendEmptyMessage(3);
			}
		}
	}
}
