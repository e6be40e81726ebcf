package com.solrifen.gdqg.common;

/**
 * 相关配置
 *
 *
 */
public class FusionConfig {

}
