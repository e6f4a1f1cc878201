package com.obvalin.event;

//更改昵称事件
public class UpdateNickNameEvent{
}
