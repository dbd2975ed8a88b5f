/*
 * Registers one BarcodeProducer as a singleton Spring bean, so every injection point receives the
 * same instance created here.
 */
package com.ralderia.printlabel.configuration

import com.ralderia.printlabel.generator.BarcodeProducer
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import org.springframework.context.annotation.Scope

@Configuration
open class BeanConfiguration {

    @Bean
    @Scope(value = "singleton")
    open fun getBarcodeProducer() = BarcodeProducer()
}
