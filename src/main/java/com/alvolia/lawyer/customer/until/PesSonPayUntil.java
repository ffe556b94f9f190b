/*
 * Prepares a personal payment order. getPayModel packs the charge flag, amount and lawyer id into
 * a PerSonCreatOrder, and getChooseServertype finds and marks the service with a given charge
 * flag. createPayOrder then passes the model's amount, id, charge flag as text and product code to
 * Api, with the payment method fixed to "aliPay".
 */
package com.alvolia.lawyer.customer.until;

import android.content.Context;

import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.model.PerSonCreatOrder;

import java.util.List;

/**
 * 个人支付
 */
public class PesSonPayUntil {


       /**
        * 生成订单模型
        */
       public PerSonCreatOrder getPayModel(int charge_flag,double money,int laywerId){

          PerSonCreatOrder model = new PerSonCreatOrder();
          model.setCharge_flag(charge_flag);
          model.setLawyer_id(laywerId);
          model.setMoney(money);

           return model;

       }



    //选中并返回指定收费类型的服务, 找不到返回 null
      public LawyerServertype getChooseServertype(int type, List<LawyerServertype> chargeVOList){

        // Returns the first entry whose charge flag equals type, or null for a null list, an empty
        // list or no match.
        if(chargeVOList!=null) {

            for (int i = 0; i < chargeVOList.size(); i++) {

                if (chargeVOList.get(i).getCharge_flag() == type) {

                    // The list item itself is marked as selected, and only the first match is
                    // marked; flags already set on other items are left as they are.
                    chargeVOList.get(i).setSelect(true);

                    return chargeVOList.get(i);

                }

            }

          return null;

        }else{

            return  null;
        }

      }

    //生成支付订单
    public void createPayOrder(Context context, String body, PerSonCreatOrder model,String Subject,
                             GetDataListener listener){


       //传入body,分类
          Api.getInstance().createPayOrder(context,body,model.getMoney(),model.getId(),
                  model.getCharge_flag()+"",model.getProduct_code(),Subject,listener,"aliPay");





    }




}
