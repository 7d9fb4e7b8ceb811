package com.elrivia.desonapp.net;

public @interface ResultCode {
    int ERROR = 0;//接口错误
    int SUCCESS = 1;//成功
    int TOKEN_OVERDUE= 2;//token失效
    int UNBIND_SERVICE_ACCOUNT= 3;//未绑定客服账号
}
