/*
 * Public-field holder with no accessors for one car-type entry read from XML.
 */
package com.zq.caraunt.model;

/*
对应车型 xml解析 定义类和属性类
 */
public class XmlCar {
    public int Type;
    public String Title;
    public String Msg;
    public int ImageRes;
}
