/*
 * Parses operations.xml from the classpath on the first lookup into a map from operation name to
 * its steps, and answers every later lookup from that map. The child elements of each operation
 * element become steps in document order: the name attribute, the trimmed text as SQL, and
 * optional bean, class and method attributes. Lookups are synchronized, so concurrent first
 * callers load the file only once.
 */
package com.solririx.mydbc.repository;

import com.solririx.mydbc.bean.OperationBean;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 操作配置仓库:读取一次operations.xml
 */
public class OperationConfigRepository
{
	/**
	 * Stays null until a load succeeds and is never reloaded after that.
	 */
	private static Map<String,OperationBean> operations=null;
	
	/**
	 * getOperationConfig 获取操作配置
	 *
	 * @param name 操作名称
	 * @return OperationBean 未知名称返回null
	 */
	public static synchronized OperationBean getOperationConfig(String name)
	{
		if(operations==null)
		{
			operations=load();
		}
		// An unknown name gives null.
		return operations.get(name);
	}
	private static Map<String,OperationBean> load()
	{
		Map<String,OperationBean> map=new HashMap<String,OperationBean>();
		try(InputStream in=OperationConfigRepository.class.getResourceAsStream("/operations.xml"))
		{
			// Every operation element in the document is collected, wherever it is nested.
			NodeList nodes=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("operation");
			for(int i=0;i<nodes.getLength();i++)
			{
				Element element=(Element)nodes.item(i);
				OperationBean operationBean=new OperationBean(element.getAttribute("name"));
				NodeList steps=element.getChildNodes();
				for(int j=0;j<steps.getLength();j++)
				{
					// Text and comment nodes between steps are skipped; any child element,
					// whatever its tag, becomes a step.
					if(steps.item(j).getNodeType()!=Node.ELEMENT_NODE)
					{
						continue;
					}
					Element step=(Element)steps.item(j);
					// A missing bean, class or method attribute becomes null, and that null is
					// what marks a step as an update or a SQL step.
					operationBean.getSteps().add(new OperationBean.Step(step.getAttribute("name"),step.getTextContent().trim(),
							attribute(step,"bean"),attribute(step,"class"),attribute(step,"method")));
				}
				// A later operation with the same name replaces the earlier one.
				map.put(operationBean.getName(),operationBean);
			}
		}
		catch(Exception e)
		{
			// A read or parse failure fails this lookup, and because operations stays null the
			// next lookup tries again.
			throw new IllegalStateException("cannot read operations.xml",e);
		}
		return map;
	}
	private static String attribute(Element element,String name)
	{
		// Returns null for an absent attribute, so it can be told apart from one that is present
		// but empty.
		return element.hasAttribute(name)?element.getAttribute(name):null;
	}
}
