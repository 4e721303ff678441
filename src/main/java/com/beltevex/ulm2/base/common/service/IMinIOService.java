/*
 * Object storage operations: turn object names into presigned download URLs, one at a time or in
 * bulk, and list the stored objects under a prefix as item summaries.
 */
package com.beltevex.ulm2.base.common.service;

import com.beltevex.ulm2.base.common.bo.MinIOItemBO;
import com.beltevex.ulm2.base.common.dto.MinIOListObjectsDTO;
import com.beltevex.ulm2.base.common.dto.MinIOPreSignedDTO;
import com.beltevex.ulm2.base.common.dto.MinIOPreSignedsDTO;

import java.util.List;

public interface IMinIOService {

    List<String> presignedFiles(MinIOPreSignedsDTO dto);

    String presignedFile(MinIOPreSignedDTO dto);

    List<MinIOItemBO> listObjects(MinIOListObjectsDTO dto);

}
