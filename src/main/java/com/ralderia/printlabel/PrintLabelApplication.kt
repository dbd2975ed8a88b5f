/*
 * Boots the Spring application, also from an external servlet container, with Jackson's
 * auto-configuration left out.
 */
package com.ralderia.printlabel

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.autoconfigure.jackson.JacksonAutoConfiguration
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer

@SpringBootApplication(exclude = [JacksonAutoConfiguration::class])
class PrintLabelApplication : SpringBootServletInitializer()
