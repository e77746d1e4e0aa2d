/*
 * Declares no fields or methods; an empty class in the config package.
 */
package com.zq.caraunt.config;

public class DataConfig {

}
